/*
 * One listener type serves the controls of three screens. Each mode casts owner to the screen it
 * belongs to, so the mode must match the owner passed in. Player controls act on the item the
 * panel's ViewPager shows, taken from the shared ProfileUpdateState.playList. Requests about that
 * item run in background tasks whose answers go to a DispatchListener or MultiCallback on the
 * owner.
 */
package ui;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RatingBar;

import androidx.nemosofts.theme.ThemeEngine;

import com.caltavex.activity.CustomAdsActivity;
import com.caltavex.activity.PlayerService;
import com.caltavex.activity.SettingActivity;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import app.callbacks.DispatchListener;
import app.ui.callback.MultiCallback;
import item.ItemRadio;
import network.RadioResponse;
import recorder.RecorderService;
import state.ProfileUpdateState;
import task.ActionTask;
import task.InfoTask;
import task.RatingTask;
import theme.ThemeUtils;

/**
 * Controls of the shell screens; the mode picks the control and the owner's type.
 * BaseActivity: 0 drawer button, 1 panel title (open/close, fetches the user's rating), 2 play/pause,
 * 3 favourite, 4 record, 5 rating bar. SettingActivity: 6 back, 7 recent saving switch,
 * 8 sleep timer (minutes in the button's tag), 9 theme page (page in the button's tag).
 * CustomAdsActivity: 10 close, 11 ad tapped.
 */
public class ShellClickListener implements View.OnClickListener, RatingBar.OnRatingBarChangeListener {

    public final Object owner;
    public final int mode;

    public ShellClickListener(Object owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                ((BaseActivity) owner).drawerLayout.openDrawer(Gravity.START);
                break;
            case 1: {
                BaseActivity a = (BaseActivity) owner;
                // A title tap toggles the panel. Only opening asks for the rating, and only with a
                // non-empty play list, a logged-in user and a network.
                if (a.slidingPanel.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED) {
                    a.slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                    break;
                }
                a.slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
                if (!ProfileUpdateState.playList.isEmpty() && a.sessionManager.isLoggedIn() && a.apiHelper.isNetworkAvailable()) {
                    new InfoTask(new DispatchListener(a, 0), request(a, "get_rating", "", "")).execute();
                }
                break;
            }
            case 2: {
                BaseActivity a = (BaseActivity) owner;
                // A running service gets the toggle action. Without one, the last play list
                // restarts from its saved position and key, and an empty list does nothing.
                if (PlayerService.getInstance() != null) {
                    a.startService(new Intent(a, PlayerService.class).setAction("action.ACTION_TOGGLE"));
                } else if (!ProfileUpdateState.playList.isEmpty()) {
                    PlayerService.play(a, ProfileUpdateState.playList, ProfileUpdateState.playPosition, ProfileUpdateState.playListKey);
                }
                break;
            }
            case 3: {
                BaseActivity a = (BaseActivity) owner;
                // With an empty play list there is no item to favourite, so the tap is ignored.
                if (ProfileUpdateState.playList.isEmpty()) break;
                if (a.sessionManager.isLoggedIn()) {
                    new ActionTask(new MultiCallback(a, 14), request(a, "favourite", "", "radio")).execute();
                } else {
                    a.apiHelper.openLogin();
                }
                break;
            }
            case 4: {
                BaseActivity a = (BaseActivity) owner;
                // A running recording stops. A new one starts only with the player service running
                // and checkPermission returning TRUE. The button then mirrors isRecording as read
                // right after the call.
                if (ProfileUpdateState.isRecording) {
                    RecorderService.instance.stopRecording();
                } else if (PlayerService.getInstance() != null && Boolean.TRUE.equals(a.checkPermission())) {
                    RecorderService.start(a);
                }
                a.recordButton.setSelected(ProfileUpdateState.isRecording);
                break;
            }
            case 6:
                ((SettingActivity) owner).onBackPressed();
                break;
            case 7:
                // Stored beside the sleep timer, so it outlasts a restart
                ProfileUpdateState.saveRecent = ((CompoundButton) v).isChecked();
                ((SettingActivity) owner).getSharedPreferences("setting_app", 0).edit().putBoolean("saveRecent", ProfileUpdateState.saveRecent).apply();
                break;
            case 8:
                ((SettingActivity) owner).setTimer(Integer.parseInt((String) v.getTag()));
                break;
            case 9:
                // The page is stored through ThemeEngine first, and applyTheme then applies it to
                // the settings screen.
                new ThemeEngine((SettingActivity) owner).setThemePage(Integer.parseInt((String) v.getTag()));
                ThemeUtils.applyTheme((SettingActivity) owner);
                break;
            case 10:
                // Both ad outcomes go through a new DispatchListener on the activity before it
                // closes: closing calls hideAds, and a tap on the ad calls onSuccess.
                new DispatchListener(owner, 0).hideAds();
                ((CustomAdsActivity) owner).finish();
                break;
            case 11:
                new DispatchListener(owner, 0).onSuccess();
                ((CustomAdsActivity) owner).finish();
                break;
        }
    }

    // Mode 5: a rating the user gives is sent; ratings set by code (the average) are not.
    @Override
    public void onRatingChanged(RatingBar bar, float rating, boolean fromUser) {
        BaseActivity a = (BaseActivity) owner;
        // A guest's change still counts as from the user, so the login screen opens and the bar
        // keeps the value set.
        if (!fromUser || ProfileUpdateState.playList.isEmpty()) return;
        if (a.sessionManager.isLoggedIn()) {
            // The stars are truncated to an int, e.g. 3.5 sends "3", which travels as the
            // request's text.
            new RatingTask(new DispatchListener(a, 0), request(a, "rating", String.valueOf((int) rating), "")).execute();
        } else {
            a.apiHelper.openLogin();
        }
    }

    // A request about the panel's item for the logged-in user
    static RadioResponse request(BaseActivity a, String method, String text, String type) {
        // The pager's current page indexes the play list, so the two must stay in step; every
        // caller checks first that the list is not empty.
        ItemRadio item = ProfileUpdateState.playList.get(a.viewPager.getCurrentItem());
        return a.apiHelper.buildRequest(method, 1, item.id, "", "", text, a.sessionManager.getUserId(),
                "", "", "", "", "", "", type, null);
    }
}
