/*
 * AsyncTask calls onPreExecute, then doInBackground on a worker thread, then onPostExecute with
 * its result. The static helpers read status and data with defaults, so subclasses never get a
 * null status or data.
 */
package task;

import android.os.AsyncTask;

import org.json.JSONArray;
import org.json.JSONObject;

import network.RadioResponse;

/**
 * Posts its request in the background; subclasses tell their listener in onPreExecute and read
 * the reply in onPostExecute (main thread).
 */
public abstract class ApiTask extends AsyncTask<Void, Void, JSONObject> {
    public RadioResponse request;

    public ApiTask(RadioResponse request) {
        this.request = request;
    }

    @Override
    protected JSONObject doInBackground(Void... voids) {
        // post runs off the main thread, and its JSONObject is handed unchanged to onPostExecute.
        return request.post();
    }

    // "0" when the server gave no answer
    public static String status(JSONObject reply) {
        return reply.optString("status", "0");
    }

    public static JSONObject object(JSONObject reply) {
        JSONObject data = reply.optJSONObject("data");
        // A missing or non-object data gives an empty object, so the caller's optString calls
        // return "" instead of failing.
        return data == null ? new JSONObject() : data;
    }

    public static JSONArray array(JSONObject reply) {
        JSONArray data = reply.optJSONArray("data");
        // A missing or non-array data gives an empty array, so loops over it run zero times.
        return data == null ? new JSONArray() : data;
    }
}
