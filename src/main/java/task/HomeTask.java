/*
 * Turns each row of the data array into an ItemHome from the row's id, title and parsed items. The
 * items go through RadioTask.items under the method "home", which takes its default branch and
 * builds radios or podcasts. The finished sections, status and message go to onPodcastsLoaded.
 */
package task;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import item.ItemHome;
import listener.HomeListener;
import network.RadioResponse;

/**
 * The home sections; status "-2" (unknown user) comes with the server's message.
 */
public class HomeTask extends ApiTask {
    public HomeListener listener;

    public HomeTask(HomeListener listener, RadioResponse request) {
        super(request);
        this.listener = listener;
    }

    @Override
    protected void onPreExecute() {
        listener.onStart();
    }

    @Override
    protected void onPostExecute(JSONObject reply) {
        ArrayList<ItemHome> sections = new ArrayList<>();
        JSONArray rows = array(reply);
        for (int i = 0; i < rows.length(); i++) {
            JSONObject row = rows.optJSONObject(i);
            // A row without an items array gets an empty one and becomes a section with no
            // entries.
            JSONArray items = row.optJSONArray("items");
            sections.add(new ItemHome(row.optString("id"), row.optString("title"),
                    RadioTask.items("home", items == null ? new JSONArray() : items)));
        }
        // This is called for every status, so the listener also receives the empty list when the
        // reply held no data.
        listener.onPodcastsLoaded(status(reply), reply.optString("message"), sections);
    }
}
