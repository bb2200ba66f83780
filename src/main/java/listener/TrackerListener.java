/*
 * Carries only a final mode number fixed at construction; it has no methods.
 */
package listener;

// Listener handed to the screen's TrackerHelper; mode 6 = the main screen.
public class TrackerListener {
    public final int mode;

    public TrackerListener(int mode) {
        this.mode = mode;
    }
}
