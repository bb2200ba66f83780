/*
 * Wraps the "setting_app" preferences. Getters read keys and pass non-empty values to the decrypt
 * method of a kind-29 CallbackHandler. Setters write through one editor made at construction and
 * commit with apply, which writes in the background. The splash constructor also remembers a user
 * id and login type. When the autologin reply reaches onResponse, it stores or clears the login
 * and then hands control back to the splash through openMain.
 */
package session;

import android.content.Context;
import android.content.SharedPreferences;

import com.caltavex.activity.SplashActivity;

import app.callback.CallbackHandler;
import listener.SuccessListener;

/**
 * The login kept in prefs "setting_app"; uid, name, email, mobile and auth_id are stored through
 * the app's cipher. Kind 8 is the listener of the splash's autologin.
 */
public class SessionManager implements SuccessListener {
    public Object sharedPreferences, editor, encryption;
    public SplashActivity splash;
    public String userId, loginType;

    public SessionManager(Context context) {
        // MODE_PRIVATE limits the file to this app. Every instance opens the same named file, so
        // separate SessionManager objects see each other's writes.
        SharedPreferences prefs = context.getSharedPreferences("setting_app", Context.MODE_PRIVATE);
        sharedPreferences = prefs;
        editor = prefs.edit();
        // One cipher serves both writing and reading, so anything stored through encrypt must be
        // read back through get.
        encryption = new CallbackHandler(context, 29);
    }

    // userId is the auth id of a Google login, "" for a normal one
    public SessionManager(int kind, SplashActivity splash, String userId, String loginType) {
        // Prefs and cipher come from the splash screen, used as the Context. splash must be set
        // for onResponse to work, so only this constructor suits the autologin.
        this(splash);
        this.splash = splash;
        this.userId = userId;
        this.loginType = loginType;
    }

    public SharedPreferences prefs() {
        return (SharedPreferences) sharedPreferences;
    }

    public SharedPreferences.Editor edit() {
        return (SharedPreferences.Editor) editor;
    }

    // An absent value reads "" without going through the cipher
    public String get(String key) {
        String value = prefs().getString(key, "");
        return value.isEmpty() ? "" : ((CallbackHandler) encryption).decrypt(value);
    }

    public String encrypt(String value) {
        return ((CallbackHandler) encryption).encrypt(value);
    }

    public boolean isLoggedIn() {
        return prefs().getBoolean("login", false);
    }

    public String getUserId() {
        return get("uid");
    }

    public String getEmail() {
        return get("email");
    }

    public String getName() {
        return get("name");
    }

    public String getMobile() {
        return get("mobile");
    }

    public String getLoginType() {
        // login_type is written without the cipher by setLoginDetails and onResponse, so it is
        // read directly rather than through get.
        return prefs().getString("login_type", "");
    }

    // The language picked in the settings
    public String getSavedSetting() {
        return prefs().getString("language", "");
    }

    public void setFirstOpen(boolean firstOpen) {
        edit().putBoolean("firstopen", firstOpen).apply();
    }

    public void setLogin(Boolean login) {
        edit().putBoolean("login", login).apply();
    }

    public void setGuest(Boolean guest) {
        edit().putBoolean("guest", guest).apply();
    }

    public void setAutoLogin(Boolean autoLogin) {
        edit().putBoolean("autologin", autoLogin).apply();
    }

    // The password is kept only when the user asked to be remembered
    public void setLoginDetails(boolean remember, String id, String firstName, String email, String enteredEmail,
                                String lastName, String isAppLogin, String image, String password, String loginType) {
        // The name is the first and last name joined by a space and trimmed, e.g. "Ann" and ""
        // give "Ann". uid, name and email go through the cipher. rem, pass and login_type are
        // written as given.
        edit().putString("uid", encrypt(id)).putString("name", encrypt((firstName + " " + lastName).trim()))
                .putString("email", encrypt(email)).putBoolean("rem", remember)
                .putString("pass", remember ? password : "").putString("login_type", loginType).apply();
    }

    // The email stays for the sign-in form
    public void logout() {
        // One apply sets both flags to false and removes the identity keys. rem and pass are left
        // in place along with the email.
        edit().putBoolean("login", false).putBoolean("autologin", false).remove("uid").remove("name")
                .remove("mobile").remove("auth_id").remove("login_type").apply();
    }

    @Override
    public void onStart() {
    }

    // A good autologin keeps the login, any other answer clears it; main opens either way
    @Override
    public void onResponse(String status, String success, String message) {
        // Both status and success must be "1". The stored auth id is the constructor's userId
        // passed through the cipher, and the login type is stored as given.
        if (status.equals("1") && success.equals("1")) {
            edit().putBoolean("login", true).putString("auth_id", encrypt(userId)).putString("login_type", loginType).apply();
        } else {
            setLogin(false);
        }
        // This runs after either branch, so the splash always moves on. With the context-only
        // constructor splash is null and this call throws.
        splash.openMain();
    }
}
