/*
 * Calls onIdle before the request, then passes status, success and message to onRated. From the
 * data object it adds rate_avg as an int, which is 0 when absent, and the user's rating and review
 * strings.
 */
package task;

import org.json.JSONObject;

import interfaces.RatingListener;
import network.RadioResponse;

/**
 * rating: the new average (rounded) and the user's rating come back with the message.
 */
public class RatingTask extends ApiTask {
    public RatingListener listener;

    public RatingTask(RatingListener listener, RadioResponse request) {
        super(request);
        this.listener = listener;
    }

    @Override
    protected void onPreExecute() {
        listener.onIdle();
    }

    @Override
    protected void onPostExecute(JSONObject reply) {
        JSONObject rate = object(reply);
        // optInt truncates a decimal average, e.g. 3.6 arrives as 3.
        listener.onRated(status(reply), reply.optString("success"), reply.optString("message"),
                rate.optInt("rate_avg"), rate.optString("user_rating"), rate.optString("user_review"));
    }
}
