/*
 * Gives a screen a single object for reaching the server and related services. It wraps arguments
 * into a RadioResponse, checks connectivity, fills the profile screen from the session and from an
 * image fetched in the background, copies picked content into the cache for upload, and opens
 * sign-in. The ad calls fill nothing and pass the pending action straight to the InterAdListener.
 * The profile methods cast the held activity to ProfileActivity, so they work only from that
 * screen.
 */
package helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.LinearLayout;

import com.caltavex.R;
import com.caltavex.activity.ProfileActivity;
import com.caltavex.activity.SignInActivity;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import app.ui.callback.MultiCallback;
import interfaces.InterAdListener;
import network.RadioResponse;
import session.SessionManager;

/**
 * A screen's access to the server, the network state, the ads and the login screen.
 */
public class AppApiHelper {
    // The server's address; tests and the start command point it at the API stand-in
    public static String serverUrl = "http://127.0.0.1:8765/";

    /**
     * Used as the Context for system services, the cache directory and intents, and cast to
     * ProfileActivity by the profile methods.
     */
    public Activity activity;
    /**
     * Set only by the two-argument constructor; showInterAd calls it.
     */
    public InterAdListener adListener;

    public AppApiHelper(Activity activity) {
        this.activity = activity;
    }

    public AppApiHelper(Activity activity, InterAdListener adListener) {
        this.activity = activity;
        this.adListener = adListener;
    }

    public boolean isNetworkAvailable() {
        NetworkInfo info = ((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // With no active network the info is null, which counts as unavailable.
        return info != null && info.isConnected();
    }

    // No banner ever fills here, so the container stays empty
    public void showBannerAd(LinearLayout layout) {
    }

    // No interstitial ever fills: the action behind the ad runs at once
    public void showInterAd(int position, String type) {
        // The position and type go through unchanged, so the listener acts as if an ad had just
        // closed.
        adListener.onClick(position, type);
    }

    // The ad SDKs here have nothing to start: none ever fills
    public void applyAdSettings() {
    }

    public RadioResponse buildRequest(String method, int page, String id, String catId, String searchText, String text,
                                      String userId, String name, String email, String password, String phone,
                                      String loginId, String authId, String type, File file) {
        // Only gathers the arguments; nothing is sent until the RadioResponse is posted.
        return new RadioResponse(activity, method, page, id, catId, searchText, text, userId, name, email, password,
                phone, loginId, authId, type, file);
    }

    public void showDefaultProfile() {
        // The cast succeeds only when this helper was built with a ProfileActivity.
        ProfileActivity profile = (ProfileActivity) activity;
        profile.tv_name.setText(R.string.profile_guest);
        profile.tv_email.setText(R.string.profile_guest_hint);
        profile.iv_profile.setImageResource(R.drawable.logo);
        // no picture to load: its progress goes
        new MultiCallback(profile, 0).hideProgress();
    }

    // The server's picture loads in the background; the default one stays when there is none or it fails
    public void loadUserProfile() {
        ProfileActivity profile = (ProfileActivity) activity;
        SessionManager session = new SessionManager(activity);
        profile.tv_name.setText(session.getName());
        profile.tv_email.setText(session.getEmail());
        profile.iv_profile.setImageResource(R.drawable.logo);
        // Read here on the calling thread; the background task below captures it.
        String image = session.get("image");
        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... voids) {
                // No stored image name means there is nothing to fetch; null leads to
                // hideProgress.
                if (image.isEmpty()) return null;
                // The stored name is appended to serverUrl, so a name avatar.png gives serverUrl
                // followed by avatar.png. The stream closes through try-with-resources.
                try (InputStream in = new URL(serverUrl + image).openStream()) {
                    // decodeStream gives null for data that is not an image, which then takes the
                    // same path as a failed fetch.
                    return BitmapFactory.decodeStream(in);
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                // onPostExecute runs on the main thread, so the image view can be set here.
                if (bitmap == null) {
                    new MultiCallback(profile, 0).hideProgress();
                } else {
                    profile.iv_profile.setImageBitmap(bitmap);
                    // The MultiCallback learns the outcome: onSuccess when a picture arrived,
                    // hideProgress otherwise.
                    new MultiCallback(profile, 0).onSuccess();
                }
            }
        }.execute();
    }

    // A picked content item has no path of its own, so it is copied into the cache for the upload
    public String getPathFromUri(Uri uri) {
        // A file uri already names a path on disk, so it is returned without copying.
        if ("file".equals(uri.getScheme())) {
            // never null: an opaque file uri has no path
            return uri.getPath() == null ? "" : uri.getPath();
        }
        // The time in milliseconds keeps successive copies apart; the .jpg suffix is fixed
        // whatever the content type.
        File copy = new File(activity.getCacheDir(), "picked_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            // Any failure, such as a uri that cannot be opened, returns an empty path instead of
            // throwing.
            Files.copy(in, copy.toPath());
            return copy.getPath();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    // The drawer's login item reads Logout while logged in: then it logs out first.
    public void openLogin() {
        SessionManager session = new SessionManager(activity);
        // Logging out first means the sign-in screen always starts from a logged-out session.
        if (session.isLoggedIn()) {
            session.logout();
        }
        Intent intent = new Intent(activity, SignInActivity.class);
        intent.putExtra("from", "app");
        activity.startActivity(intent);
    }
}
