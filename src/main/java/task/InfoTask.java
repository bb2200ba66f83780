/*
 * Calls onEmpty before the request. Only when status is "1" does it then pass user_rating and
 * user_review from the data object to updateTrackInfo, each "" when absent.
 */
package task;

import org.json.JSONObject;

import dialogs.InfoListener;
import network.RadioResponse;

/**
 * get_rating: the user's rating and review of the playing item.
 */
public class InfoTask extends ApiTask {
    public InfoListener listener;

    public InfoTask(InfoListener listener, RadioResponse request) {
        super(request);
        this.listener = listener;
    }

    @Override
    protected void onPreExecute() {
        listener.onEmpty();
    }

    @Override
    protected void onPostExecute(JSONObject reply) {
        // Without an answer the item keeps what it had
        if (status(reply).equals("1")) {
            listener.updateTrackInfo(object(reply).optString("user_rating"), object(reply).optString("user_review"));
        }
    }
}
