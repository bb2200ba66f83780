/*
 * Calls the listener's onStart on the main thread before the request goes out. It then passes the
 * reply's status, success and message to onResponse; a missing status reads "0", and a missing
 * success or message arrives as "".
 */
package task;

import org.json.JSONObject;

import listener.SuccessListener;
import network.RadioResponse;

/**
 * A request answered by status, success and the server's message (favourite, forgot password,
 * suggestion, profile edit, image upload, account delete).
 */
public class ActionTask extends ApiTask {
    public SuccessListener listener;

    public ActionTask(SuccessListener listener, RadioResponse request) {
        super(request);
        this.listener = listener;
    }

    @Override
    protected void onPreExecute() {
        listener.onStart();
    }

    @Override
    protected void onPostExecute(JSONObject reply) {
        listener.onResponse(status(reply), reply.optString("success"), reply.optString("message"));
    }
}
