/*
 * Reports the user_login reply to onSignInResult: status, success and message, then user_id, name
 * and email from the data object.
 */
package task;

import org.json.JSONObject;

import listener.LoginListener;
import network.RadioResponse;

/**
 * user_login from the sign-in form.
 */
public class LoginTask extends ApiTask {
    public LoginListener listener;

    public LoginTask(LoginListener listener, RadioResponse request) {
        super(request);
        this.listener = listener;
    }

    @Override
    protected void onPreExecute() {
        listener.onStart();
    }

    @Override
    protected void onPostExecute(JSONObject reply) {
        // With no data object this is empty, so a failed login reports "" for id, name and email.
        JSONObject user = object(reply);
        // The server keeps one name and no app-login flag: last name and isAppLogin stay empty
        listener.onSignInResult(status(reply), reply.optString("success"), reply.optString("message"),
                user.optString("user_id"), user.optString("name"), "", user.optString("email"), "");
    }
}
