/*
 * Adds nothing to callback.ResponseCallback; it only gives the list listener a name in this
 * package.
 */
package app.ui.callback;

public interface ListCallback extends callback.ResponseCallback {
}
