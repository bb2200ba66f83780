// Stand-in for androidx ViewCompat.Api16Impl (shrunk name): k = postInvalidateOnAnimation.
package o0;

import android.view.View;

public class i0_2 {
    public static void k(View view) {
        view.postInvalidateOnAnimation();
    }
}
