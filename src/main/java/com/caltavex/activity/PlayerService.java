/*
 * Runs playback as a started service that cannot be bound and is driven by three intent actions.
 * play() copies a list into ProfileUpdateState and sends ACTION_PLAY. onStartCommand then queues
 * every item's url on one static player, created on first use, and starts it. ACTION_TOGGLE pauses
 * or resumes, and ACTION_STOP ends any recording, releases the player and stops the service. After
 * each change showNotification rebuilds the foreground notification from DispatchListener, and the
 * notification's buttons send the same actions back here.
 */
package com.caltavex.activity;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.IBinder;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerNotificationManager;

import app.callbacks.DispatchListener;

import com.caltavex.R;

import helper.DBHelper;

import item.ItemRadio;

import java.util.ArrayList;

import recorder.RecorderService;

import state.ProfileUpdateState;

/**
 * Plays ProfileUpdateState.playList at playPosition. The notification's texts, icon and content
 * intent come from DispatchListener acting as the media description adapter.
 */
public class PlayerService extends Service {

    /**
     * Static so that activities can read the playing state; it is null until the first ACTION_PLAY
     * and null again after ACTION_STOP.
     */
    public static SimpleExoPlayer player;
    /**
     * Set in onCreate and cleared on ACTION_STOP, so getInstance returns null while no service is
     * running.
     */
    public static PlayerService instance;

    /**
     * This class only stops the recording; ACTION_STOP ends it together with the player.
     */
    public RecorderService mediaRecorder;
    public DBHelper dbHelper;
    public PlayerNotificationManager.BitmapCallback bitmapCallback;
    /**
     * A placeholder image decoded once in onCreate from player_placeholder.
     */
    public Bitmap largeIcon;
    public PlayerNotificationManager.MediaDescriptionAdapter descriptionAdapter;

    public static PlayerService getInstance() {
        return instance;
    }

    /**
     * Null entries are native-ad slots of the lists; they are dropped and the position moved back
     * by the slots before it.
     */
    public static void play(Context context, ArrayList list, int position, String key) {
        // Trace: [a, null, b, null, c] at position 4 keeps a, b and c. Both nulls lie before 4, so
        // the position becomes 2, which is c. A null at or after the position leaves the position
        // unchanged.
        ArrayList<ItemRadio> items = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) != null) {
                items.add((ItemRadio) list.get(i));
            } else if (i < position) {
                position--;
            }
        }
        // The state is written before the intent is sent, because onStartCommand reads it back
        // from ProfileUpdateState.
        ProfileUpdateState.playList = items;
        ProfileUpdateState.playPosition = position;
        ProfileUpdateState.playListKey = key;
        Intent intent = new Intent(context, PlayerService.class);
        intent.setAction("action.ACTION_PLAY");
        // startService reuses a service that is already running and only delivers the new
        // ACTION_PLAY to it.
        context.startService(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        dbHelper = new DBHelper(this);
        // Reads the recent-saving setting when the service is created, with the same default of
        // true that SettingActivity shows.
        ProfileUpdateState.saveRecent = getSharedPreferences("setting_app", 0).getBoolean("saveRecent", true);
        largeIcon = BitmapFactory.decodeResource(getResources(), R.drawable.player_placeholder);
        descriptionAdapter = new DispatchListener(this, 0);
        // Notification channels exist only from API 26; showNotification uses the "player" id only
        // on those versions too.
        if (Build.VERSION.SDK_INT >= 26) {
            getSystemService(NotificationManager.class).createNotificationChannel(new NotificationChannel("player",
                    getString(R.string.player_channel), NotificationManager.IMPORTANCE_LOW));
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent becomes "" and a null action becomes "null", so either matches no case and
        // the method only returns.
        String action = intent == null ? "" : String.valueOf(intent.getAction());
        switch (action) {
            case "action.ACTION_PLAY":
                // The urls are taken in play-list order, so each index in the queue equals the
                // matching playPosition.
                ArrayList<String> urls = new ArrayList<>();
                for (ItemRadio item : ProfileUpdateState.playList) {
                    urls.add(item.url);
                }
                // One player serves every play: a new ACTION_PLAY replaces its queue rather than
                // making another player.
                if (player == null) {
                    player = new SimpleExoPlayer();
                    // As ExoPlayer's, the notification follows an item the player moves on to itself.
                    player.listener = this::showNotification;
                }
                player.setQueue(urls, ProfileUpdateState.playPosition);
                player.play();
                // -1 makes the adapter's title call see a new item: it posts it on the bus,
                // saves it to recent and hands a running recording on.
                ProfileUpdateState.playPosition = -1;
                showNotification();
                break;
            case "action.ACTION_TOGGLE":
                if (player != null) {
                    if (player.isPlaying()) {
                        player.pause();
                    } else {
                        player.play();
                    }
                    showNotification();
                }
                break;
            case "action.ACTION_STOP":
                // A recording copies the stream itself, so it ends with the player.
                if (mediaRecorder != null) {
                    mediaRecorder.stopRecording();
                }
                if (player != null) {
                    player.stop();
                    player.release();
                    player = null;
                }
                // Cleared before stopSelf, so getInstance reports that no service is running from
                // this point on.
                instance = null;
                // Passing true removes the notification along with the foreground state.
                stopForeground(true);
                stopSelf();
                break;
        }
        // START_NOT_STICKY means the system does not restart the service after killing its
        // process.
        return START_NOT_STICKY;
    }

    /**
     * The title call comes first: it also notices a change of item in the player's queue.
     */
    public void showNotification() {
        CharSequence title = descriptionAdapter.getCurrentContentTitle(player);
        Notification.Builder builder = Build.VERSION.SDK_INT >= 26
                ? new Notification.Builder(this, "player") : new Notification.Builder(this);
        builder.setSmallIcon(R.drawable.ic_play)
                .setContentTitle(title)
                .setContentText(descriptionAdapter.getCurrentContentText(player))
                .setLargeIcon(descriptionAdapter.getCurrentLargeIcon(player, bitmapCallback))
                .setContentIntent(descriptionAdapter.createCurrentContentIntent(player))
                .addAction(action("action.ACTION_TOGGLE", R.string.play_pause))
                .addAction(action("action.ACTION_STOP", R.string.stop));
        // The fixed id 1 makes each call replace the same notification rather than add another.
        startForeground(1, builder.build());
    }

    // The notification's buttons come back to this service as its actions.
    public Notification.Action action(String action, int title) {
        // Both buttons share request code 0, but their intents differ in action, which is enough
        // for PendingIntent to keep them apart.
        PendingIntent intent = PendingIntent.getService(this, 0, new Intent(this, PlayerService.class).setAction(action),
                PendingIntent.FLAG_IMMUTABLE);
        // A null icon leaves the button with only its text label.
        return new Notification.Action.Builder(null, getString(title), intent).build();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null makes the service start-only, so nothing can bind to it.
        return null;
    }
}
