/*
 * Declares one no-argument method, onImpression; the implementer decides what it triggers.
 */
package impression;

public interface ImpressionCallback {
    void onImpression();
}
