/*
 * A plain holder of one notification's id, title, message and date, all kept as strings.
 */
package item;

/**
 * A notification sent to the user.
 */
public class ItemNotification {
    public String id, title, message, date;

    public ItemNotification(String id, String title, String message, String date) {
        this.id = id;
        this.title = title;
        this.message = message;
        this.date = date;
    }
}
