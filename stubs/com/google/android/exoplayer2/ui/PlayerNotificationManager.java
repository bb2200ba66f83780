// Stand-in for ExoPlayer's PlayerNotificationManager: only its adapter and bitmap callback types.
package com.google.android.exoplayer2.ui;

import android.app.PendingIntent;
import android.graphics.Bitmap;

import com.google.android.exoplayer2.Player;

public class PlayerNotificationManager {
    public interface MediaDescriptionAdapter {
        PendingIntent createCurrentContentIntent(Player player);

        CharSequence getCurrentContentTitle(Player player);

        CharSequence getCurrentContentText(Player player);

        Bitmap getCurrentLargeIcon(Player player, BitmapCallback callback);
    }

    // A late large icon is handed in here.
    public interface BitmapCallback {
        void onBitmap(Bitmap bitmap);
    }
}
