// Stand-in for the in-app messaging display (R8 name): l = the message shown, m = its callbacks; a = dismiss.
package ob;

import android.app.Activity;

public class d_2 {
    public Object l;
    public mb.x_2 m;

    // Nothing is drawn here, so dismissing clears the message and its callbacks.
    public static void a(d_2 display, Activity activity) {
        display.l = null;
        display.m = null;
    }
}
