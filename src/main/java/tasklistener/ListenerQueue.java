/*
 * add can run on any thread under the queue's lock. flush returns at once unless the task's a flag
 * is true, read under its b lock. It then polls one listener at a time and calls it outside the
 * lock, so listeners added during a flush still run and a listener may call add without blocking.
 */
package tasklistener;

import androidx.emoji2.text.s_2;

import java.util.ArrayDeque;

// Complete-listeners of a task; flush runs and drops them once the task is complete.
public class ListenerQueue {
    private final ArrayDeque<s_2.OnComplete> queue = new ArrayDeque<>();

    public void add(s_2.OnComplete listener) {
        synchronized (queue) {
            queue.add(listener);
        }
    }

    public void flush(s_2 task) {
        synchronized (task.b) {
            if (!task.a) {
                return;
            }
        }
        while (true) {
            s_2.OnComplete listener;
            synchronized (queue) {
                listener = queue.poll();
            }
            if (listener == null) {
                return;
            }
            listener.onComplete(task);
        }
    }
}
