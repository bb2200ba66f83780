/*
 * Routes each ProfileActivity control by mode, mostly to other screens. Modes that need an account
 * check the session first and send guests to the login screen, which the tests show opening
 * sign-in with from set to "app". Delete and logout both end the session. Delete keeps the user on
 * this screen with the default profile, while logout restarts the task at sign-in.
 */
package ui;

import android.content.Intent;
import android.view.View;

import com.caltavex.R;
import com.caltavex.activity.NotificationActivity;
import com.caltavex.activity.ProfileActivity;
import com.caltavex.activity.ProfileEditActivity;
import com.caltavex.activity.SignInActivity;
import com.caltavex.activity.WebActivity;

import app.ui.callback.MultiCallback;

import helper.AppApiHelper;

import request.ProgressRequest;

import state.ProfileUpdateState;

import task.ActionTask;

/**
 * The profile screen's controls: 0 toolbar back, 1 edit, 2 notifications, 3 policy, 4 terms,
 * 5 delete account, 6 logout.
 */
public class ProfileClickListener implements View.OnClickListener {

    // Pages on the app's server (AppApiHelper.serverUrl + path) shown in WebActivity.
    public static final String POLICY_PAGE = "privacy_policy", TERMS_PAGE = "terms";

    public final ProfileActivity activity;
    public final int mode;

    public ProfileClickListener(ProfileActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                activity.finish();
                break;
            case 1:
                // A guest gets the login screen instead of the editor, and pendingRefresh is left
                // untouched.
                if (activity.session.isLoggedIn()) {
                    // The profile reloads in onResume when the edit screen closes.
                    ProfileUpdateState.pendingRefresh = Boolean.TRUE;
                    activity.startActivity(new Intent(activity, ProfileEditActivity.class));
                } else {
                    activity.api.openLogin();
                }
                break;
            case 2:
                activity.startActivity(new Intent(activity, NotificationActivity.class));
                break;
            case 3:
                openPage(POLICY_PAGE, R.string.privacy_policy);
                break;
            case 4:
                openPage(TERMS_PAGE, R.string.terms);
                break;
            case 5:
                if (activity.session.isLoggedIn()) {
                    // The request carries the user id already, so the session can go at once.
                    new ActionTask(new MultiCallback(new ProgressRequest(activity, activity.pd), 20),
                            activity.api.buildRequest("user_delete", 0, "", "", "", "", activity.session.getUserId(),
                                    "", "", "", "", "", "", "", null)).execute();
                    activity.session.logout();
                    // The profile view resets to the default at once, without waiting for the
                    // delete request's answer, which goes to MultiCallback 20.
                    activity.api.showDefaultProfile();
                } else {
                    activity.api.openLogin();
                }
                break;
            // Every mode not listed above, mode 6 included, logs out.
            default:
                activity.session.logout();
                Intent intent = new Intent(activity, SignInActivity.class);
                // A new task, so back from sign-in cannot return to logged-in screens.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // The extra is present but empty, unlike the "app" value given by openLogin, for
                // which sign-in only finishes once logged in.
                intent.putExtra("from", "");
                activity.startActivity(intent);
                activity.finish();
                break;
        }
    }

    /**
     * Opens WebActivity on a page of the server, with serverUrl read at each tap. For example,
     * TERMS_PAGE with R.string.terms gives web_url serverUrl + "terms" and that string's text as
     * page_title, as the tests check.
     */
    public void openPage(String path, int titleId) {
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra("web_url", AppApiHelper.serverUrl + path);
        intent.putExtra("page_title", activity.getString(titleId));
        activity.startActivity(intent);
    }
}
