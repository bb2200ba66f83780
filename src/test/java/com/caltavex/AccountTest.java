/*
 * Robolectric tests that run the account screens end to end against ApiServer: sign-up, sign-in,
 * profile edit and delete, forgot-password, suggestions, the web page screen and the stored-value
 * cipher. Each test builds the activities it needs, taps real views, and waits with await until
 * background tasks have answered; login, await and context come from AppTest. Server state is
 * checked through ApiServer.data, and sessions through new SessionManager instances that read the
 * same preferences.
 */
package com.caltavex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.caltavex.activity.ForgotPasswordActivity;
import com.caltavex.activity.MainActivity;
import com.caltavex.activity.NotificationActivity;
import com.caltavex.activity.ProfileActivity;
import com.caltavex.activity.ProfileEditActivity;
import com.caltavex.activity.SignInActivity;
import com.caltavex.activity.SignUpActivity;
import com.caltavex.activity.SuggestionActivity;
import com.caltavex.activity.WebActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

import app.callback.CallbackHandler;
import helper.AppApiHelper;
import server.ApiServer;
import session.SessionManager;
import state.ProfileUpdateState;

public class AccountTest extends AppTest {

    /**
     * Fills a form field by view id, as typing would.
     */
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Taps the view and returns the activity that it starts (waiting for a task's answer). */
    static Intent tap(Activity a, int id) {
        a.findViewById(id).performClick();
        // An activity started from a task's answer appears later, so this polls until one is
        // queued, then takes it off the queue so the next tap sees only its own start.
        await(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    static void assertOpens(Class<?> expected, Intent intent) {
        // Matches on the component's class name, so only explicit intents can pass.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
    }

    static void awaitToast(String text) {
        // Waits until the latest toast equals the text, so an earlier toast with other text does
        // not end the wait.
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    static SignUpActivity signUpForm(String email) {
        // Fills every sign-up field with fixed values except the email, and leaves the register
        // tap to the caller.
        SignUpActivity a = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        type(a, R.id.et_register_name, "New Listener");
        type(a, R.id.et_register_email, email);
        type(a, R.id.et_register_password, "secret1");
        type(a, R.id.et_register_phone, "5550199");
        return a;
    }

    // a real 3x2 PNG, which the profile can decode
    File picture() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 3x2 bitmap lets the later width and height checks tell this picture apart from the
        // logo.
        Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // Written to the cache dir so that a file Uri can serve as the picker's result.
        return Files.write(new File(context.getCacheDir(), "me.png").toPath(), png.toByteArray()).toFile();
    }

    @Test
    public void signUpThenSignInThenProfile() {
        // A fresh address, so sign-up succeeds; the new account is expected to get id "2", after
        // the "1" that login gives.
        SignUpActivity up = signUpForm("new@caltavex.example");
        Intent signIn = tap(up, R.id.btn_register);
        assertOpens(SignInActivity.class, signIn);
        // Sign-up hands over to sign-in and closes itself.
        assertTrue(up.isFinishing());

        SignInActivity in = Robolectric.buildActivity(SignInActivity.class, signIn).setup().get();
        type(in, R.id.et_login_email, "new@caltavex.example");
        type(in, R.id.et_login_password, "secret1");
        in.rememberCheck.setChecked(true);
        assertOpens(MainActivity.class, tap(in, R.id.btn_login));
        SessionManager session = new SessionManager(context);
        assertTrue(session.isLoggedIn());
        assertEquals("2", session.getUserId());

        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        // the phone comes only with the server's profile
        await(() -> session.getMobile().equals("5550199"));
        // Once the mobile number has arrived, the server's profile is in the session, and name and
        // email can be compared.
        assertEquals("New Listener", profile.tv_name.getText().toString());
        assertEquals("new@caltavex.example", profile.tv_email.getText().toString());
        // The picture spinner must stop even though this account has no picture.
        await(() -> profile.findViewById(R.id.pb_iv_profile).getVisibility() == View.GONE);
    }

    @Test
    public void signInFailuresToastAndFromAppOnlyFinishes() {
        // With from set to "app", a successful login must only close sign-in and start nothing.
        SignInActivity in = Robolectric.buildActivity(SignInActivity.class,
                new Intent(context, SignInActivity.class).putExtra("from", "app")).setup().get();
        type(in, R.id.et_login_email, "demo@caltavex.example");
        type(in, R.id.et_login_password, "wrong");
        in.findViewById(R.id.btn_login).performClick();
        awaitToast("Incorrect password");
        assertFalse(new SessionManager(context).isLoggedIn());

        String url = AppApiHelper.serverUrl;
        // Port 1 on loopback refuses connections, so the request fails and the not-connected toast
        // shows; the real address is restored before the next steps.
        AppApiHelper.serverUrl = "http://127.0.0.1:1/";
        in.findViewById(R.id.btn_login).performClick();
        awaitToast(context.getString(R.string.err_server_not_connected));
        AppApiHelper.serverUrl = url;

        // the sign-in stand-in has no current user
        in.findViewById(R.id.btn_google).performClick();
        // Checked at once with no wait, since this toast shows straight after the tap.
        assertEquals(context.getString(R.string.err_google_sign_in), ShadowToast.getTextOfLatestToast());

        assertOpens(ForgotPasswordActivity.class, tap(in, R.id.tv_forgot));
        assertOpens(SignUpActivity.class, tap(in, R.id.tv_sign_up));

        type(in, R.id.et_login_password, "demo1234");
        in.findViewById(R.id.btn_login).performClick();
        // With the right password, sign-in closes itself and starts no activity.
        await(in::isFinishing);
        assertNull(shadowOf(in).getNextStartedActivity());
        assertTrue(new SessionManager(context).isLoggedIn());
    }

    @Test
    public void emailAlreadyUsedMarksTheFieldAtSignUpAndEdit() {
        // The case differs from the stored demo address, yet the server still reports it as used.
        SignUpActivity up = signUpForm("Demo@caltavex.example");
        up.findViewById(R.id.btn_register).performClick();
        await(() -> up.editTextEmail.getError() != null);
        assertEquals("Email address already used", up.editTextEmail.getError().toString());
        assertFalse(up.isFinishing());

        // Creates a second account so that its address is taken when the demo user edits; the
        // returned intent is not needed.
        tap(signUpForm("new@caltavex.example"), R.id.btn_register);
        login();
        ProfileEditActivity edit = Robolectric.buildActivity(ProfileEditActivity.class).setup().get();
        type(edit, R.id.et_edit_email, "new@caltavex.example");
        edit.findViewById(R.id.btn_edit_save).performClick();
        await(() -> edit.emailText.getError() != null);
        assertEquals("Email address already used", edit.emailText.getError().toString());
        assertFalse(edit.isFinishing());
        // The rejected edit leaves the session's email as it was.
        assertEquals("demo@caltavex.example", new SessionManager(context).getEmail());
    }

    @Test
    public void profileEditStoresAndProfileReloadsOnceOnResume() throws Exception {
        login();
        ActivityController<ProfileActivity> controller = Robolectric.buildActivity(ProfileActivity.class).setup();
        ProfileActivity profile = controller.get();
        await(() -> profile.findViewById(R.id.pb_iv_profile).getVisibility() == View.GONE);
        assertEquals("Demo User", profile.tv_name.getText().toString());
        // no picture yet: the logo stays
        assertEquals(R.drawable.logo, shadowOf(profile.iv_profile.getDrawable()).getCreatedFromResId());
        // Tapping the profile row while logged in opens the editor and sets pendingRefresh.
        Intent editIntent = tap(profile, R.id.rl_profile);
        assertOpens(ProfileEditActivity.class, editIntent);

        ProfileEditActivity edit = Robolectric.buildActivity(ProfileEditActivity.class, editIntent).setup().get();
        // The editor is filled from the session, which holds the number the server sent.
        assertEquals("5550101", edit.mobileText.getText().toString());
        Intent pick = tap(edit, R.id.iv_edit_profile);
        // Returns the file as the picker's result; the upload happens at once, before save.
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture())));
        awaitToast("Profile image updated");

        type(edit, R.id.et_edit_name, "Renamed User");
        type(edit, R.id.et_edit_mobile, "5550123");
        edit.findViewById(R.id.btn_edit_save).performClick();
        await(edit::isFinishing);
        SessionManager session = new SessionManager(context);
        assertEquals("Renamed User", session.getName());
        assertEquals("5550123", session.getMobile());
        // stored through the cipher, not as plain text
        assertFalse(session.prefs().getAll().containsValue("Renamed User"));

        // Pause and resume trigger the single reload: pendingRefresh is cleared straight away, and
        // the new name and picture arrive afterwards.
        controller.pause().resume();
        assertEquals(Boolean.FALSE, ProfileUpdateState.pendingRefresh);
        await(() -> profile.tv_name.getText().toString().equals("Renamed User"));
        // the uploaded picture, decoded from the server's bytes
        await(() -> ((BitmapDrawable) profile.iv_profile.getDrawable()).getBitmap().getWidth() == 3);
        assertEquals(2, ((BitmapDrawable) profile.iv_profile.getDrawable()).getBitmap().getHeight());
        await(() -> profile.findViewById(R.id.pb_iv_profile).getVisibility() == View.GONE);
    }

    @Test
    public void profileRowsOpenTheirScreensDeleteAndLogout() {
        // Without a login, the guest name shows, no picture load runs, and the profile row leads
        // to sign-in with from set to "app".
        ProfileActivity guest = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        assertEquals(context.getString(R.string.profile_guest), guest.tv_name.getText().toString());
        assertEquals(View.GONE, guest.findViewById(R.id.pb_iv_profile).getVisibility());
        Intent login = tap(guest, R.id.rl_profile);
        assertOpens(SignInActivity.class, login);
        assertEquals("app", login.getStringExtra("from"));

        login();
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        assertOpens(NotificationActivity.class, tap(profile, R.id.iv_notifications));
        Intent terms = tap(profile, R.id.ll_terms);
        assertOpens(WebActivity.class, terms);
        assertEquals(AppApiHelper.serverUrl + "terms", terms.getStringExtra("web_url"));
        assertEquals(context.getString(R.string.terms), terms.getStringExtra("page_title"));

        // Delete removes the demo account from the server's data and ends the session without
        // leaving the screen.
        profile.findViewById(R.id.ll_trash).performClick();
        await(() -> !ApiServer.data.toString().contains("demo@caltavex.example"));
        assertFalse(new SessionManager(context).isLoggedIn());
        assertEquals(context.getString(R.string.profile_guest), profile.tv_name.getText().toString());

        login();
        // After a new login, logout starts sign-in and finishes the profile screen.
        Intent out = tap(profile, R.id.ll_logout);
        assertOpens(SignInActivity.class, out);
        assertTrue(profile.isFinishing());
        assertFalse(new SessionManager(context).isLoggedIn());
    }

    @Test
    public void forgotPasswordShowsTheServersMessage() {
        ForgotPasswordActivity a = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        type(a, R.id.et_forgot_email, "demo@caltavex.example");
        a.findViewById(R.id.ll_btn_forgot_send).performClick();
        // The progress dialog closing marks the server's answer; the message dialog shown next
        // holds the server's text.
        await(() -> !a.progressDialog.isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Password reset instructions were sent to demo@caltavex.example",
                ((TextView) dialog.findViewById(R.id.tv_dialog_message)).getText().toString());
        // Done both closes the dialog and finishes the screen.
        dialog.findViewById(R.id.tv_dialog_done).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(a.isFinishing());
    }

    @Test
    public void suggestionReachesTheServerAndClearsTheForm() throws Exception {
        login();
        SuggestionActivity a = Robolectric.buildActivity(SuggestionActivity.class).setup().get();
        type(a, R.id.et_description, "Please add more jazz");
        // Granted first, so the tap leads straight to the picker's intent.
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        Intent pick = tap(a, R.id.ll_sugg);
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture())));
        // refused without a title: the form stays as typed and the server's reason is told
        a.findViewById(R.id.button_sugg_submit).performClick();
        await(() -> !a.my_dialog.isShowing());
        assertEquals("Please enter a title", ShadowToast.getTextOfLatestToast());
        assertEquals("Please add more jazz", text(a, R.id.et_description));
        type(a, R.id.et_title, "More jazz");
        a.findViewById(R.id.button_sugg_submit).performClick();
        await(() -> !a.my_dialog.isShowing());
        // Success shows as an alert dialog titled with upload_success.
        assertEquals(context.getString(R.string.upload_success),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        // The first stored suggestion must carry user id 1 from login, both texts and the picked
        // file's name.
        String sent = ApiServer.data.getAsJsonArray("suggestions").get(0).toString();
        assertTrue(sent, sent.contains("\"user_id\":\"1\"") && sent.contains("More jazz") && sent.contains("Please add more jazz")
                && sent.contains("me.png"));
        // Only a successful upload clears both fields.
        assertEquals("", text(a, R.id.et_title));
        assertEquals("", text(a, R.id.et_description));
    }

    @Test
    public void webPageShowsTitleAndUrlAndBackWalksHistory() {
        login();
        Intent policy = tap(Robolectric.buildActivity(ProfileActivity.class).setup().get(), R.id.ll_policy);
        WebActivity web = Robolectric.buildActivity(WebActivity.class, policy).setup().get();
        // The screen's title comes from the page_title extra.
        assertEquals(context.getString(R.string.privacy_policy), web.getTitle().toString());
        assertEquals(AppApiHelper.serverUrl + "privacy_policy", shadowOf(web.webView).getLastLoadedUrl());

        // the host's WebView does not navigate: the pages visited are recorded as following a link would
        shadowOf(web.webView).pushEntryToHistory(AppApiHelper.serverUrl + "privacy_policy");
        shadowOf(web.webView).pushEntryToHistory(AppApiHelper.serverUrl + "terms");
        // With two history entries, the first back goes back once in the WebView and keeps the
        // screen; the second back finishes it.
        web.onBackPressed();
        assertEquals(1, shadowOf(web.webView).getGoBackInvocations());
        assertFalse(web.isFinishing());
        web.onBackPressed();
        assertTrue(web.isFinishing());
    }

    @Test
    public void cipherRoundTripsAcrossInstancesWithTheStoredKey() {
        // Two separate CallbackHandler instances are used, so decrypting works only if the key is
        // stored rather than held per instance.
        String sealed = new CallbackHandler(context, 29).encrypt("demo@caltavex.example");
        assertNotEquals("null", sealed);
        assertFalse(sealed.contains("demo"));
        assertEquals("demo@caltavex.example", new CallbackHandler(context, 29).decrypt(sealed));
    }
}
