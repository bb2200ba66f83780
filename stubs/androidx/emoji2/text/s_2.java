// Stand-in for Play Core's Task (R8 moved it here): a = complete, b = lock, c = listener queue, d = result.
package androidx.emoji2.text;

import tasklistener.ListenerQueue;

public class s_2 {
    public interface OnComplete {
        void onComplete(s_2 task);
    }

    public boolean a;
    public final Object b = new Object();
    public Object c = new ListenerQueue();
    public Object d;
    public Exception e;

    // Listeners added after completion run at once.
    public s_2 a(OnComplete listener) {
        ((ListenerQueue) c).add(listener);
        ((ListenerQueue) c).flush(this);
        return this;
    }

    public void o(Exception error) {
        complete(null, error);
    }

    public void setResult(Object result) {
        complete(result, null);
    }

    private void complete(Object result, Exception error) {
        synchronized (b) {
            if (a) {
                throw new IllegalStateException("Task is already complete");
            }
            a = true;
            d = result;
            e = error;
        }
        ((ListenerQueue) c).flush(this);
    }

    public boolean isSuccessful() {
        synchronized (b) {
            return a && e == null;
        }
    }

    public Object getResult() {
        return d;
    }

    public Exception getException() {
        return e;
    }
}
