// Stand-in for the in-app messaging auto-dismiss timer callback (R8 name): j = the display, h = its activity.
package ob;

import android.app.Activity;

public class b_2 {
    public final d_2 j;
    public final Activity h;

    public b_2(d_2 display, Activity activity) {
        j = display;
        h = activity;
    }
}
