/*
 * Carries every field a server call may need and turns them into a single HTTP POST. post builds a
 * form body from alternating names and values, sends it with fixed timeouts and parses the whole
 * reply as one JSON object. Any failure along the way gives an empty object instead of an
 * exception, so callers handle a single outcome type.
 */
package network;

import android.content.Context;
import android.util.Base64;

import org.json.JSONObject;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.util.Scanner;

import helper.AppApiHelper;

/**
 * One request to the app's server: the slots of AppApiHelper.buildRequest, posted as a form to
 * AppApiHelper.serverUrl (a picked file goes as file_name and base64 file_data).
 */
public class RadioResponse {
    // The screen that built it; a task that stores the answer in the session needs it
    public Context context;
    /**
     * Null slots are sent as empty values, so callers may leave any of them null.
     */
    public String method, id, catId, searchText, text, userId, name, email, password, phone, loginId, authId, type;
    /**
     * Always sent, even for methods that do not page.
     */
    public int page;
    /**
     * Null means no upload; file_name and file_data are then sent empty.
     */
    public File file;

    public RadioResponse(Context context, String method, int page, String id, String catId, String searchText,
                         String text, String userId, String name, String email, String password, String phone,
                         String loginId, String authId, String type, File file) {
        this.context = context;
        this.method = method;
        this.page = page;
        this.id = id;
        this.catId = catId;
        this.searchText = searchText;
        this.text = text;
        this.userId = userId;
        this.name = name;
        this.email = email;
        this.password = password;
        this.phone = phone;
        this.loginId = loginId;
        this.authId = authId;
        this.type = type;
        this.file = file;
    }

    /**
     * The server's JSON reply; an empty object when there is no answer, which the tasks read as
     * status "0".
     */
    public JSONObject post() {
        try {
            // Names and values alternate, so an even index holds a field name and the next index
            // holds its value. The whole file is read into memory and base64 encoded without line
            // breaks.
            String[] fields = {"method", method, "page", String.valueOf(page), "id", id, "cat_id", catId,
                    "search_text", searchText, "text", text, "user_id", userId, "name", name, "email", email,
                    "password", password, "phone", phone, "login_id", loginId, "auth_id", authId, "type", type,
                    "file_name", file == null ? "" : file.getName(),
                    "file_data", file == null ? "" : Base64.encodeToString(Files.readAllBytes(file.toPath()), Base64.NO_WRAP)};
            StringBuilder body = new StringBuilder();
            // Steps by two through the pairs: the first pair, for example method and user_suggest,
            // writes method=user_suggest, and each later pair is prefixed with &.
            for (int i = 0; i < fields.length; i += 2) {
                // Only the values are URL-encoded, since the names are fixed ASCII; a value such
                // as a b becomes a+b.
                body.append(i == 0 ? "" : "&").append(fields[i]).append('=')
                        .append(URLEncoder.encode(fields[i + 1] == null ? "" : fields[i + 1], "UTF-8"));
            }
            // Every method goes to the same address; the method field in the body tells them
            // apart.
            HttpURLConnection connection = (HttpURLConnection) new URL(AppApiHelper.serverUrl).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(20000);
            // With output enabled, the connection becomes a POST carrying the body written below.
            connection.setDoOutput(true);
            connection.getOutputStream().write(body.toString().getBytes("UTF-8"));
            // The \A delimiter makes next() return the whole stream as one token. An empty reply
            // makes next() throw, which also ends in the catch.
            return new JSONObject(new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A").next());
        } catch (Exception e) {
            e.printStackTrace();
            // Timeouts, HTTP error codes and invalid JSON all give callers the same empty object.
            return new JSONObject();
        }
    }
}
