// Stand-in for the maker's purchase-code check. It ALWAYS refuses: onStartPairing, then onUnauthorized.
// No key, setting or flag makes it call onConnected.
package androidx.nemosofts.envato;

import android.content.Context;

import androidx.nemosofts.envato.interfaces.EnvatoListener;

public class EnvatoProduct {
    public final Context context;
    public final EnvatoListener listener;

    public EnvatoProduct(Context context, EnvatoListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void execute() {
        listener.onStartPairing();
        listener.onUnauthorized("Purchase code not verified");
    }
}
