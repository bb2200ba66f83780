/*
 * A plain holder whose fields start as empty strings, so an unset field reads as empty rather than
 * null.
 */
package item;

/**
 * The app's about details from the server config, stored in the about table.
 */
public class ItemAbout {
    public String email = "", author = "", contact = "", website = "", description = "", developed = "";
}
