// Stand-in for the player notification's BitmapCallback (R8 name): a late large icon is handed in here.
package l0;

import android.graphics.Bitmap;

public interface h_2 {
    void onBitmap(Bitmap bitmap);
}
