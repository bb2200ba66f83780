/*
 * Plain bus payload: an id, a name and untyped data, all public and mutable and read directly by
 * subscribers.
 */
package event;

/**
 * Posted on the bus when a shared play list was refreshed, so the lists showing it redraw.
 */
public class EqualizerChangeEvent {
    public String id, name;
    public Object data;

    public EqualizerChangeEvent(String id, String name, Object data) {
        this.id = id;
        this.name = name;
        this.data = data;
    }
}
