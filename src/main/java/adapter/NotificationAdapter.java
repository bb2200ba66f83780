/*
 * Shows notifications as a title over their message and date; with no click listener the rows
 * ignore taps, and with loading unset there is never a progress row.
 */
package adapter;

import android.content.Context;

import java.util.ArrayList;

import item.ItemNotification;

/**
 * Notification rows: the title, then the message and its date.
 */
public class NotificationAdapter extends RowAdapter {
    public NotificationAdapter(Context context, ArrayList list) {
        super(context, list, null);
    }

    @Override
    public String name(Object item) {
        return ((ItemNotification) item).title;
    }

    @Override
    public String info(Object item) {
        // The newline puts the date on its own line, below the message, in the info view.
        return ((ItemNotification) item).message + "\n" + ((ItemNotification) item).date;
    }
}
