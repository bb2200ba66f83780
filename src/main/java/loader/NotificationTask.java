/*
 * Adds nothing to RadioTask: it passes the callback and the request up unchanged, so all of its
 * behaviour comes from RadioTask.
 */
package loader;

import callback.ResponseCallback;
import network.RadioResponse;
import task.RadioTask;

/**
 * A page of the user's notifications (get_notification rows become ItemNotification).
 */
public class NotificationTask extends RadioTask {
    public NotificationTask(ResponseCallback listener, RadioResponse request) {
        super(listener, request);
    }
}
