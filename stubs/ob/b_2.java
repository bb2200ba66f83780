// Stand-in for the in-app messaging auto-dismiss timer callback (R8 name): the display and its activity.
package ob;

import android.app.Activity;

import com.google.firebase.inappmessaging.display.FirebaseInAppMessagingDisplay;

public class b_2 {
    public final FirebaseInAppMessagingDisplay display;
    public final Activity activity;

    public b_2(FirebaseInAppMessagingDisplay display, Activity activity) {
        this.display = display;
        this.activity = activity;
    }
}
