/*
 * Calls onStart, then passes status, success, message and the data object's user_id, name and
 * email to onSignUpResult. With no data object the three user fields are "".
 */
package task;

import org.json.JSONObject;

import listeners.SignListener;
import network.RadioResponse;

/**
 * user_register: onSignUpResult(status, success, message, userId, name, email).
 */
public class SignUpTask extends ApiTask {
    public SignListener listener;

    public SignUpTask(SignListener listener, RadioResponse request) {
        super(request);
        this.listener = listener;
    }

    @Override
    protected void onPreExecute() {
        listener.onStart();
    }

    @Override
    protected void onPostExecute(JSONObject reply) {
        JSONObject user = object(reply);
        listener.onSignUpResult(status(reply), reply.optString("success"), reply.optString("message"),
                user.optString("user_id"), user.optString("name"), user.optString("email"));
    }
}
