/*
 * In both modes the listener gets onStart and then onResponse. Only mode 1 with success "1" first
 * writes the returned profile into the "setting_app" preferences through the cipher, so a screen
 * reading the session in onResponse sees the new values.
 */
package task;

import android.content.SharedPreferences;

import org.json.JSONObject;

import app.callback.CallbackHandler;
import listener.SuccessListener;
import network.RadioResponse;
import session.SessionManager;

/**
 * Mode 0: user_login of the splash's autologin. Mode 1: user_profile, stored in the session
 * before the listener shows it.
 */
public class ProfileTask extends ApiTask {
    public SuccessListener listener;
    public int mode;

    public ProfileTask(SuccessListener listener, RadioResponse request, int mode) {
        super(request);
        this.listener = listener;
        this.mode = mode;
    }

    @Override
    protected void onPreExecute() {
        listener.onStart();
    }

    @Override
    protected void onPostExecute(JSONObject reply) {
        // Mode 1 checks success, not status, before storing anything.
        if (mode == 1 && reply.optString("success").equals("1")) {
            JSONObject user = object(reply);
            // A fresh SessionManager on the request's context opens the same prefs file and cipher
            // that get reads through.
            SessionManager session = new SessionManager(request.context);
            CallbackHandler cipher = (CallbackHandler) session.encryption;
            ((SharedPreferences.Editor) session.editor).putString("name", cipher.encrypt(user.optString("name")))
                    .putString("email", cipher.encrypt(user.optString("email")))
                    .putString("mobile", cipher.encrypt(user.optString("phone")))
                    .putString("image", cipher.encrypt(user.optString("image"))).apply();
        }
        listener.onResponse(status(reply), reply.optString("success"), reply.optString("message"));
    }
}
