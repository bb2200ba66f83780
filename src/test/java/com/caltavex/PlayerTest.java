/*
 * Drives PlayerService through its static play() entry and the startService intents it queues,
 * with host() handing every queued intent to one service controller. Through it the tests check
 * the notification, the recent list in the database, media-button toggling, the sleep-timer alarm
 * set from SettingActivity, recording to files, and favourite and rating from the panel and drive
 * mode. ShadowMediaPlayer is given one-second streams so that settle() moves the player to the
 * next item. The statics these tests set on PlayerService, RecorderService and ProfileUpdateState
 * are cleared after each test in reset().
 */
package com.caltavex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.nemosofts.theme.ThemeEngine;

import com.caltavex.activity.DriveModeActivity;
import com.caltavex.activity.MainActivity;
import com.caltavex.activity.PlayerService;
import com.caltavex.activity.RecorderActivity;
import com.caltavex.activity.SettingActivity;
import com.caltavex.activity.SignInActivity;
import com.caltavex.activity.SplashActivity;
import com.caltavex.utils.receiver.MediaButtonIntentReceiver;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.InetSocketAddress;
import java.util.ArrayList;

import helper.DBHelper;
import item.ItemRadio;
import recorder.RecorderService;
import state.ProfileUpdateState;

public class PlayerTest extends AppTest {

    /**
     * JUnit makes a new test object for every test, so this is null at the start of each one and
     * host() creates the service once.
     */
    ServiceController<PlayerService> service;

    @After
    public void reset() {
        PlayerService.player = null;
        PlayerService.instance = null;
        RecorderService.instance = null;
        ProfileUpdateState.saveRecent = true;
    }

    // Two radios of data.json as the lists hand them over
    static ArrayList<ItemRadio> radios() {
        ArrayList<ItemRadio> list = new ArrayList<>();
        list.add(new ItemRadio("1", "Roma News 24", "http://127.0.0.1:8000/roma24", "", "News around the clock"));
        list.add(new ItemRadio("2", "Blue Note Paris", "http://127.0.0.1:8000/bluenote", "", "Jazz standards"));
        return list;
    }

    // The host: every startService intent goes to the one running PlayerService
    void host() {
        // The loop reads the queue again after each command, so intents that the service itself
        // starts while handling one are delivered in the same call.
        for (Intent i; (i = shadowOf((Application) context).getNextStartedService()) != null; ) {
            // Only the first intent creates the service; later ones go to the same instance
            // through withIntent, as a single running service would get them.
            if (service == null) service = Robolectric.buildService(PlayerService.class, i).create();
            service.withIntent(i).startCommand(0, 1);
        }
    }

    void play(ArrayList<ItemRadio> list) {
        // Starts the list at index 0 under the key "latest", then lets host() deliver the
        // resulting commands.
        PlayerService.play(context, list, 0, "latest");
        host();
    }

    Notification notification() {
        return shadowOf(service.get()).getLastForegroundNotification();
    }

    static String toast() {
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void notificationBusAndRecentFollowTheItem() {
        // Each stream lasts one second, then the player goes on to the next item by itself
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        play(radios());
        assertEquals("Roma News 24", notification().extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("News around the clock", notification().extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertNotNull(notification().getLargeIcon());
        assertEquals(SplashActivity.class.getName(), shadowOf(notification().contentIntent).getSavedIntent().getComponent().getClassName());
        // Action 1 on the notification carries the stop intent.
        assertEquals("action.ACTION_STOP", shadowOf(notification().actions[1].actionIntent).getSavedIntent().getAction());
        // Playing an item saves it at the head of the recent list.
        assertEquals("1", new DBHelper(context).getRecent().get(0).id);
        DriveModeActivity drive = Robolectric.buildActivity(DriveModeActivity.class).setup().get();
        // After settle(15) the first stream has ended and the second plays; the notification, the
        // drive-mode screen and the head of the recent list all follow it.
        settle(15);
        assertEquals("Blue Note Paris", notification().extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Blue Note Paris", drive.tvName.getText().toString());
        assertEquals("2", new DBHelper(context).getRecent().get(0).id);
    }

    void press(MediaButtonIntentReceiver receiver, int action) {
        receiver.onReceive(context, new Intent(Intent.ACTION_MEDIA_BUTTON)
                .putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(action, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE)));
    }

    @Test
    public void mediaButtonDownTogglesRunningPlayerOnly() {
        // No player: nothing is started, the event is still consumed
        MediaButtonIntentReceiver receiver = new MediaButtonIntentReceiver();
        // With no player, the key press starts no service, yet the broadcast is still aborted so
        // nothing else handles it.
        press(receiver, KeyEvent.ACTION_DOWN);
        assertNull(shadowOf((Application) context).getNextStartedService());
        assertTrue(shadowOf(receiver).isBroadcastAborted());
        play(radios());
        // A key-up does not toggle: after it the player is still playing, and only each key-down
        // flips between pause and play.
        press(new MediaButtonIntentReceiver(), KeyEvent.ACTION_UP);
        host();
        assertTrue(PlayerService.player.isPlaying());
        press(new MediaButtonIntentReceiver(), KeyEvent.ACTION_DOWN);
        host();
        assertFalse(PlayerService.player.isPlaying());
        press(new MediaButtonIntentReceiver(), KeyEvent.ACTION_DOWN);
        host();
        assertTrue(PlayerService.player.isPlaying());
    }

    @Test
    public void sleepTimerAlarmResetsSettingsAndStopsPlayer() {
        play(radios());
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        ViewGroup timers = setting.findViewById(R.id.ll_sleep);
        // Choosing a second timer replaces the first one's alarm, leaving a single scheduled
        // alarm.
        timers.getChildAt(0).performClick();
        // a new choice replaces the alarm set before
        timers.getChildAt(1).performClick();
        SharedPreferences prefs = context.getSharedPreferences("setting_app", 0);
        assertTrue(prefs.getBoolean("isTimerOn", false));
        ShadowAlarmManager alarms = shadowOf(context.getSystemService(AlarmManager.class));
        assertEquals(1, alarms.getScheduledAlarms().size());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        // The alarm fires at the time stored as sleepTime.
        assertEquals(prefs.getLong("sleepTime", 0), alarm.triggerAtTime);
        // the alarm goes off
        context.sendBroadcast(shadowOf(alarm.operation).getSavedIntent());
        settle(1);
        // The alarm's handling starts a service command, and host() delivers it so the player
        // actually stops.
        host();
        assertFalse(prefs.getBoolean("isTimerOn", true));
        assertEquals(0, prefs.getLong("sleepTime", -1));
        assertNull(PlayerService.player);
        assertEquals("Time End Stop Audio", toast());
        // a late alarm of a timer already reset stops nothing
        play(radios());
        // A second broadcast of the same old alarm, after the timer was reset, starts no service
        // and so leaves the new playback alone.
        context.sendBroadcast(shadowOf(alarm.operation).getSavedIntent());
        settle(1);
        assertNull(shadowOf((Application) context).getNextStartedService());
    }

    @Test
    public void settingsThemeRecentAndLeaving() {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        ((ViewGroup) setting.findViewById(R.id.rg_theme)).getChildAt(2).performClick();
        assertEquals(2, new ThemeEngine(context).getThemePage());
        // the timer's off choice cancels the alarm
        ViewGroup timers = setting.findViewById(R.id.ll_sleep);
        timers.getChildAt(0).performClick();
        // Choice 3 is the off choice: it cancels the alarm set by choice 0 and turns isTimerOn
        // off.
        timers.getChildAt(3).performClick();
        assertTrue(shadowOf(context.getSystemService(AlarmManager.class)).getScheduledAlarms().isEmpty());
        assertFalse(context.getSharedPreferences("setting_app", 0).getBoolean("isTimerOn", true));
        // recent saving off, kept over a restart: a played item is not saved
        setting.findViewById(R.id.sw_recent).performClick();
        // The static is set back to true, so what follows can only pass if the stored choice is
        // read: a new SettingActivity shows the switch off, and play() saves nothing.
        ProfileUpdateState.saveRecent = true;
        assertFalse(((CompoundButton) Robolectric.buildActivity(SettingActivity.class).setup().get().findViewById(R.id.sw_recent)).isChecked());
        play(radios());
        assertTrue(new DBHelper(context).getRecent().isEmpty());
        // Back from settings opens MainActivity and finishes settings.
        setting.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
        assertTrue(setting.isFinishing());
    }

    @Test
    public void recordingFollowsItemIsListedAndBackStopsIt() throws Exception {
        HttpServer stream = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        stream.createContext("/", ex -> {
            // Every request gets 3000 bytes with a declared length of 3000, so each finished
            // recording is exactly 3000 bytes long.
            ex.sendResponseHeaders(200, 3000);
            ex.getResponseBody().write(new byte[3000]);
            ex.close();
        });
        stream.start();
        ArrayList<ItemRadio> list = radios();
        // Both items point at this local server, with the item's id as the path.
        for (ItemRadio item : list) item.url = "http://127.0.0.1:" + stream.getAddress().getPort() + "/" + item.id;
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        play(list);
        ActivityController<MainActivity> shown = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = shown.get();
        // Recording starts on the current item, and the button shows it as selected.
        main.recordButton.performClick();
        assertTrue(main.recordButton.isSelected());
        // the next item is recorded to a new file
        settle(15);
        File dir = new File(context.getFilesDir(), "recordings");
        await(() -> dir.list().length == 2 && dir.listFiles()[0].length() == 3000 && dir.listFiles()[1].length() == 3000);
        // While recording, the Recordings menu entry only shows the stop_record_first toast.
        main.navigationView.getMenu().performIdentifierAction(R.id.nav_rec, 0);
        assertEquals(context.getString(R.string.stop_record_first), toast());
        RecorderActivity recorder = Robolectric.buildActivity(RecorderActivity.class).setup().get();
        await(() -> recorder.rv.getChildCount() == 2);
        // Files are listed by station name, with spaces turned into underscores and a suffix after
        // the name.
        assertTrue(((TextView) recorder.rv.getChildAt(0).findViewById(R.id.tv_name)).getText().toString().startsWith("Blue_Note_Paris_"));
        assertTrue(((TextView) recorder.rv.getChildAt(1).findViewById(R.id.tv_name)).getText().toString().startsWith("Roma_News_24_"));
        // Leaving the Recordings screen stops the recording that is running.
        recorder.onBackPressed();
        assertFalse(ProfileUpdateState.isRecording);
        // the panel shown again after the Recordings screen stopped it is no longer marked
        assertFalse(shown.pause().stop().restart().resume().get().recordButton.isSelected());
        assertNull(RecorderService.instance);
        stream.stop(0);
    }

    @Test
    public void panelFavouriteAndRating() {
        // Favourite and rating calls need a logged-in session.
        login();
        play(radios());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ItemRadio item = ProfileUpdateState.playList.get(0);
        main.favButton.performClick();
        await(() -> toast().equals("Added to Favourite"));
        assertTrue(item.isFavourite && main.favButton.isSelected());
        main.favButton.performClick();
        await(() -> toast().equals("Removed from Favourite"));
        assertFalse(item.isFavourite || main.favButton.isSelected());
        // The listener is called directly with fromUser true, as if the user had moved the bar to
        // 4.
        main.ratingBar.getOnRatingBarChangeListener().onRatingChanged(main.ratingBar, 4, true);
        // the average of the stand-in's 2 and this 4
        await(() -> "3".equals(item.averageRating));
        assertEquals("1", item.totalRate);
        assertEquals("4", item.userRating);
        assertEquals(3, main.ratingBar.getRating(), 0);
        // opening the panel fetches the user's rating
        item.userRating = "";
        main.playerTitle.performClick();
        await(() -> "4".equals(item.userRating));
    }

    @Test
    public void driveModeFavourite() {
        // The play list is filled directly, without the service, since drive mode only reads the
        // current item.
        ProfileUpdateState.playList.addAll(radios());
        DriveModeActivity drive = Robolectric.buildActivity(DriveModeActivity.class).setup().get();
        // logged out: sign-in first
        drive.ivFavourite.performClick();
        assertEquals(SignInActivity.class.getName(), shadowOf(drive).getNextStartedActivity().getComponent().getClassName());
        login();
        drive.ivFavourite.performClick();
        await(() -> toast().equals("Added to Favourite"));
        assertTrue(ProfileUpdateState.playList.get(0).isFavourite);
        // The favourite icon switches to the drawn-on resource once the item is marked.
        assertEquals(R.drawable.ic_drive_fav_on, shadowOf(drive.ivFavourite.getDrawable()).getCreatedFromResId());
    }
}
