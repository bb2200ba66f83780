package listener;

/**
 * Listener of the startup request that stores the about details.
 */
public interface AboutListener extends SuccessListener {
}
