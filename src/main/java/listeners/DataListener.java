/*
 * Adds nothing to SuccessListener and exposes the same two callbacks under this package.
 */
package listeners;

public interface DataListener extends listener.SuccessListener {
}
