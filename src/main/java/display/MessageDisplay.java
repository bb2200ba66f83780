/*
 * Holds the message currently on screen in a mutable State, next to the callback that reports its
 * impression; Message only wraps a Content carrying the id. Both State fields stay null until they
 * are set.
 */
package display;

import impression.ImpressionCallback;

// An in-app message being shown; its impression is reported when the display timer finishes.
public class MessageDisplay {
    public final State state = new State();

    public static class State {
        public Message message;
        public ImpressionCallback callback;
    }

    public static class Message {
        public final Content content;

        public Message(String id) {
            content = new Content(id);
        }
    }

    public static class Content {
        public final String id;

        public Content(String id) {
            this.id = id;
        }
    }
}
