/*
 * Parses the reply's data array with items, which picks the item type from the request's method.
 * It passes the resulting list with status, success and message to onListLoaded on the main
 * thread.
 */
package task;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import callback.ResponseCallback;
import item.ItemCategory;
import item.ItemCountry;
import item.ItemNotification;
import item.ItemPodcast;
import item.ItemRadio;
import network.RadioResponse;

/**
 * One page of a list: onListLoaded(status, success, message, items).
 */
public class RadioTask extends ApiTask {
    public ResponseCallback listener;

    public RadioTask(ResponseCallback listener, RadioResponse request) {
        super(request);
        this.listener = listener;
    }

    @Override
    protected void onPreExecute() {
        listener.onStart();
    }

    @Override
    protected void onPostExecute(JSONObject reply) {
        listener.onListLoaded(status(reply), reply.optString("success"), reply.optString("message"),
                items(request.method, array(reply)));
    }

    /**
     * Rows as the app's items: categories, countries and notifications by method; radios and
     * podcasts by the row's type.
     */
    public static ArrayList items(String method, JSONArray rows) {
        // The list is raw, so each caller casts its entries to the type that its method produces.
        ArrayList list = new ArrayList<>();
        for (int i = 0; i < rows.length(); i++) {
            JSONObject row = rows.optJSONObject(i);
            // These three fields are read for every row, whatever the method; missing ones are "".
            String id = row.optString("id"), name = row.optString("name"), image = row.optString("image");
            switch (method) {
                case "cat_list":
                    list.add(new ItemCategory(id, name));
                    break;
                case "country_list":
                    list.add(new ItemCountry(id, name));
                    break;
                case "get_notification":
                    list.add(new ItemNotification(id, row.optString("title"), row.optString("message"), row.optString("date")));
                    break;
                default:
                    // Only a type of exactly "podcast" builds an ItemPodcast; any other value, or
                    // none, builds an ItemRadio. The ItemPodcast is held as an ItemRadio, so the
                    // rating fields below are set on either kind.
                    ItemRadio item = row.optString("type").equals("podcast")
                            ? new ItemPodcast(id, name, row.optString("url"), image, row.optString("info"))
                            : new ItemRadio(id, name, row.optString("url"), image, row.optString("info"));
                    // Missing ratings read "0" rather than "", e.g. a row without avg_rate gives
                    // "0".
                    item.averageRating = row.optString("avg_rate", "0");
                    item.totalRate = row.optString("total_rate", "0");
                    // optBoolean accepts true or the string "true"; anything else, including no
                    // key, gives false.
                    item.isFavourite = row.optBoolean("is_fav");
                    list.add(item);
            }
        }
        return list;
    }
}
