// Stand-in for the player notification's MediaDescriptionAdapter (R8 name): g content intent, k title, l text, t large icon.
package i7;

import android.app.PendingIntent;
import android.graphics.Bitmap;

public interface e_2 {
    PendingIntent g();

    CharSequence k(o5.d2_2 player);

    CharSequence l(o5.d2_2 player);

    Bitmap t(o5.d2_2 player, l0.h_2 callback);
}
