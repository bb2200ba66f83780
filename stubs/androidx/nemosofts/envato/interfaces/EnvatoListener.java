// Stand-in for the maker's licence-check callbacks.
package androidx.nemosofts.envato.interfaces;

public interface EnvatoListener {
    void onStartPairing();

    void onConnected();

    void onReconnect();

    void onError();

    void onUnauthorized(String message);
}
