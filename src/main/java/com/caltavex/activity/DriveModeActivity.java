/*
 * Shows the item at ProfileUpdateState.playPosition with large controls and keeps it current. The
 * item is drawn once in onCreate and then replaced by showItem whenever the bus delivers a new
 * ItemRadio between onStart and onStop. Play/pause sends the toggle action to PlayerService and
 * flips the icon ahead of time. The favourite button sends a "favourite" request for the playing
 * radio through ActionTask, with MultiCallback code 13, or opens login when no user is logged in.
 * Nothing in this class changes the play list.
 */
package com.caltavex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.nemosofts.AppCompat;
import androidx.nemosofts.AppCompatActivity;

import annotation.EventSubscribe;

import app.ui.callback.MultiCallback;

import com.caltavex.R;

import events.EventBusHelper;

import helper.AppApiHelper;

import item.ItemRadio;

import org.greenrobot.eventbus.ThreadMode;

import session.SessionManager;

import state.ProfileUpdateState;

import task.ActionTask;

/**
 * Large controls for the playing item: its name, play/pause and favourite.
 */
public class DriveModeActivity extends AppCompatActivity {

    public TextView tvName;
    public ImageView ivPlay, ivFavourite;
    public AppApiHelper apiHelper;
    public SessionManager sessionManager;

    @Override
    public final int setAppCompat() {
        return AppCompat.COMPAT();
    }

    @Override
    public final int setLayoutResourceId() {
        return R.layout.activity_drive_mode;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Nothing plays yet, so there is nothing to show.
        if (ProfileUpdateState.playList.isEmpty()) {
            finish();
            return;
        }
        apiHelper = new AppApiHelper(this);
        sessionManager = new SessionManager(this);
        tvName = findViewById(R.id.tv_name);
        ivPlay = findViewById(R.id.iv_play);
        ivFavourite = findViewById(R.id.iv_favourite);
        // This line needs playPosition to be a valid index into the non-empty playList.
        showItem(ProfileUpdateState.playList.get(ProfileUpdateState.playPosition));
        // When there is no player yet, it counts as not playing, which shows the play icon.
        showPlaying(PlayerService.player != null && PlayerService.player.isPlaying());

        ivPlay.setOnClickListener(v -> {
            // With no player the button does nothing, because the service would have nothing to
            // toggle.
            if (PlayerService.player != null) {
                // The service toggles later, so the icon shows the state it is about to take.
                showPlaying(!PlayerService.player.isPlaying());
                Intent intent = new Intent(this, PlayerService.class);
                intent.setAction("action.ACTION_TOGGLE");
                startService(intent);
            }
        });
        ivFavourite.setOnClickListener(v -> {
            if (sessionManager.isLoggedIn()) {
                // The radio id is read when the button is tapped, so the request marks whatever
                // plays now, not the item shown when the screen opened.
                new ActionTask(new MultiCallback(this, 13), apiHelper.buildRequest("favourite", 0,
                        ProfileUpdateState.playList.get(ProfileUpdateState.playPosition).id, "", "", "",
                        sessionManager.getUserId(), "", "", "", "", "", "", "radio", null)).execute();
            } else {
                apiHelper.openLogin();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Because the screen is registered only while started, bus updates reach it only while it
        // is visible.
        EventBusHelper.register(this);
    }

    @Override
    public void onStop() {
        EventBusHelper.unregister(this);
        super.onStop();
    }

    // The player service posts the new item when the item changes.
    @EventSubscribe(threadMode = ThreadMode.MAIN)
    public void showItem(ItemRadio item) {
        tvName.setText(item.name);
        changeFavourite(item.isFavourite);
    }

    public void showPlaying(boolean playing) {
        ivPlay.setImageResource(playing ? R.drawable.ic_drive_pause : R.drawable.ic_play);
    }

    /**
     * This method only draws the flag it is given; it sends nothing.
     */
    public void changeFavourite(boolean isFavourite) {
        ivFavourite.setImageResource(isFavourite ? R.drawable.ic_drive_fav_on : R.drawable.ic_drive_fav_off);
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
