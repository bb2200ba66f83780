/*
 * Builds the app_details request from the activity. On the main thread it copies a status "1"
 * reply into ProfileUpdateState before calling the listener, so the listener reads fresh values.
 * On any other status the shared state keeps what it held, and the listener still gets status,
 * success and message.
 */
package task;

import android.app.Activity;

import org.json.JSONObject;

import helper.AppApiHelper;
import listener.SuccessListener;
import network.RadioResponse;
import state.ProfileUpdateState;

/**
 * app_details: the server's settings go into ProfileUpdateState before the listener runs.
 */
public class LoadConfigTask extends ApiTask {
    public SuccessListener listener;

    public LoadConfigTask(Activity activity, SuccessListener listener) {
        super(new AppApiHelper(activity).buildRequest("app_details", 0, "", "", "", "", "", "", "", "", "", "", "", "", null));
        this.listener = listener;
    }

    @Override
    protected void onPreExecute() {
        listener.onStart();
    }

    @Override
    protected void onPostExecute(JSONObject reply) {
        if (status(reply).equals("1")) {
            // about is null when the data has no object under that key. The guard below then
            // leaves ProfileUpdateState.about with its earlier values.
            JSONObject c = object(reply), about = c.optJSONObject("about");
            // login_on defaults to true when absent, matching the field's initial value. The other
            // booleans default to false and the ints to 0, e.g. a reply without max_pages sets
            // maxPages to 0.
            ProfileUpdateState.isLoginOn = c.optBoolean("login_on", true);
            ProfileUpdateState.isUpdate = c.optBoolean("update");
            ProfileUpdateState.updateVersionCode = c.optInt("version_code");
            ProfileUpdateState.isMaintenance = c.optBoolean("maintenance");
            ProfileUpdateState.isLanguage = c.optBoolean("language");
            ProfileUpdateState.maxPages = c.optInt("max_pages");
            // Strings default to "", so an absent key clears any earlier value, e.g. a reply
            // without banner_id empties bannerAdId.
            ProfileUpdateState.adNetwork = c.optString("ad_network");
            ProfileUpdateState.publisherId = c.optString("publisher_id");
            ProfileUpdateState.startAppId = c.optString("start_app_id");
            ProfileUpdateState.ironAppId = c.optString("iron_app_id");
            ProfileUpdateState.wortiseAppId = c.optString("wortise_app_id");
            ProfileUpdateState.bannerAdId = c.optString("banner_id");
            ProfileUpdateState.interstitialAdId = c.optString("interstitial_id");
            ProfileUpdateState.nativeAdId = c.optString("native_id");
            ProfileUpdateState.isBanner = c.optBoolean("banner_on");
            ProfileUpdateState.isInterstitial = c.optBoolean("interstitial_on");
            ProfileUpdateState.isNativeAd = c.optBoolean("native_on");
            ProfileUpdateState.adClickInterval = c.optInt("click_interval");
            if (about != null) {
                ProfileUpdateState.about.email = about.optString("email");
                ProfileUpdateState.about.author = about.optString("author");
                ProfileUpdateState.about.contact = about.optString("contact");
                ProfileUpdateState.about.website = about.optString("website");
                ProfileUpdateState.about.description = about.optString("description");
                ProfileUpdateState.about.developed = about.optString("developed");
            }
        }
        // This runs for every status and always after the shared state is written.
        listener.onResponse(status(reply), reply.optString("success"), reply.optString("message"));
    }
}
