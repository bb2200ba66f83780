// Stands in for the app's API server: a loopback HTTP server that computes each answer from data.json and the request.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * POST form fields named as RadioResponse sends them; the reply is JSON
 * {"status", "success", "message", "data"}: status "1" = answered, success "1" ok, "0" refused,
 * "-1"/"-2" unknown user. Users, favourites and ratings change in memory only.
 */
public class ApiServer {
    public static final int PER_PAGE = 10;
    public static HttpServer server;
    public static JsonObject data;

    // 0 takes a free port; each start reads the data file afresh
    public static synchronized int start(int port) {
        stop();
        try {
            data = JsonParser.parseString(Files.readString(Path.of("stubs/server/data.json"))).getAsJsonObject();
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.createContext("/", ApiServer::handle);
        server.start();
        return server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    static void handle(HttpExchange ex) throws IOException {
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> p = new HashMap<>();
        for (String pair : body.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) p.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
        // the policy and terms pages that the profile opens in WebActivity
        String path = ex.getRequestURI().getPath().substring(1);
        JsonObject pg = data.getAsJsonObject("pages").getAsJsonObject(path);
        JsonObject reply, owner;
        synchronized (ApiServer.class) {
            // an uploaded picture, at the path its user's image names
            owner = find("users", "image", path);
            reply = pg != null || owner != null ? null : answer(p);
        }
        byte[] out = owner != null ? Base64.getDecoder().decode(str(owner, "image_data"))
                : (pg != null ? "<html><head><title>" + str(pg, "title") + "</title></head><body><h1>" + str(pg, "title")
                + "</h1><p>" + str(pg, "body") + "</p></body></html>" : reply.toString()).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", owner != null ? "application/octet-stream" : pg != null ? "text/html; charset=utf-8" : "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    static JsonObject answer(Map<String, String> p) {
        String uid = v(p, "user_id"), id = v(p, "id"), email = v(p, "email").trim();
        // the app sends spaces of search text as %20
        String search = v(p, "search_text").replace("%20", " ").trim().toLowerCase();
        int page = Math.max(1, num(v(p, "page")));
        JsonObject user = find("users", "id", uid);
        switch (v(p, "method")) {
            case "app_details":
                return reply("1", "", data.get("settings"));
            case "home":
                if (!uid.isEmpty() && user == null) {
                    JsonObject gone = reply("-2", "This account no longer exists, please log in again", null);
                    gone.addProperty("status", "-2");
                    return gone;
                }
                JsonArray sections = new JsonArray();
                for (JsonElement e : arr("home")) {
                    JsonObject s = e.getAsJsonObject().deepCopy();
                    s.add("items", page(playable(s.get("source").getAsString(), "", "", uid), 1));
                    sections.add(s);
                }
                return reply("1", "", sections);
            case "get_latest":
                return reply("1", "", page(playable("latest", "", "", uid), page));
            case "get_trending":
                return reply("1", "", page(playable("trending", "", "", uid), page));
            case "cat_radio":
                return reply("1", "", page(playable("cat_id", v(p, "cat_id"), "", uid), page));
            case "cou_radio":
                return reply("1", "", page(playable("country_id", v(p, "cat_id"), "", uid), page));
            case "banner_radio":
                return reply("1", "", page(playable("banner", id, "", uid), page));
            case "search_radio":
                return reply("1", "", page(playable("latest", "", search, uid), page));
            case "podcast_list":
                return reply("1", "", page(playable("podcasts", "", "", uid), page));
            case "search_podcast":
                return reply("1", "", page(playable("podcasts", "", search, uid), page));
            case "get_podcasts_by":
                return reply("1", "", page(playable("podcast_id", id, "", uid), page));
            case "cat_list":
                return reply("1", "", page(list(arr("categories")), page));
            case "country_list":
                return reply("1", "", page(list(arr("countries")), page));
            case "get_notification":
                List<JsonObject> notes = new ArrayList<>();
                for (JsonObject n : list(arr("notifications")))
                    if (str(n, "user_id").isEmpty() || str(n, "user_id").equals(uid)) notes.add(n);
                return reply("1", "", page(notes, page));
            case "get_favourite":
                if (user == null) return reply("-1", "Please log in to see your favourites", null);
                return reply("1", "", page(playable("favourite", "", "", uid), page));
            case "user_login":
                return login(p, email);
            case "user_register":
                String check = checkEmail(email, null);
                if (v(p, "name").isBlank() || v(p, "password").isEmpty())
                    return reply("0", "Please enter name, email and password", null);
                if (check != null) return reply("0", check, null);
                JsonObject u = new JsonObject();
                int next = 0;
                for (JsonObject o : list(arr("users"))) next = Math.max(next, num(str(o, "id")));
                u.addProperty("id", String.valueOf(next + 1));
                u.addProperty("auth_id", "");
                u.addProperty("image", "");
                u.addProperty("login_type", "Normal");
                edit(u, p);
                arr("users").add(u);
                return reply("1", "Registration successful, please log in", profile(u));
            case "forgot_pass":
                if (find("users", "email", email) == null) return reply("0", "Email address not found", null);
                return reply("1", "Password reset instructions were sent to " + email, null);
        }
        if (!v(p, "method").matches("user_profile(_update)?|user_image_update|user_suggest|favourite|(get_)?rating|user_delete")) {
            JsonObject unknown = reply("", "Unknown method", null);
            unknown.addProperty("status", "0");
            return unknown;
        }
        // the remaining methods act for a known user
        if (user == null) return reply("-1", "User not found, please log in again", null);
        switch (v(p, "method")) {
            case "user_profile":
                return reply("1", "", profile(user));
            case "user_profile_update":
                String check = checkEmail(email, uid);
                if (check != null) return reply("0", check, null);
                edit(user, p);
                return reply("1", "Profile updated", profile(user));
            case "user_image_update":
                if (Base64.getDecoder().decode(v(p, "file_data")).length == 0) return reply("0", "No image received", null);
                user.addProperty("image", "upload/" + uid + "_" + v(p, "file_name"));
                user.addProperty("image_data", v(p, "file_data"));
                return reply("1", "Profile image updated", profile(user));
            case "user_suggest":
                String title = v(p, "search_text").replace("%20", " ").trim();
                if (title.isEmpty()) return reply("0", "Please enter a title", null);
                JsonObject s = new JsonObject();
                s.addProperty("user_id", uid);
                s.addProperty("title", title);
                s.addProperty("description", v(p, "text"));
                s.addProperty("image", v(p, "file_name"));
                arr("suggestions").add(s);
                return reply("1", "Thank you for your suggestion", null);
            case "favourite":
                if (item(id) == null) return reply("0", "Item not found", null);
                if (!data.getAsJsonObject("favourites").has(uid)) data.getAsJsonObject("favourites").add(uid, new JsonArray());
                JsonArray fav = favourites(uid);
                if (fav.remove(new JsonPrimitive(id))) return reply("1", "Removed from Favourite", null);
                fav.add(id);
                return reply("1", "Added to Favourite", null);
            case "rating":
                int rate = num(v(p, "text"));
                if (item(id) == null) return reply("0", "Item not found", null);
                if (rate < 1 || rate > 5) return reply("0", "Choose a rating from 1 to 5", null);
                JsonObject mine = rating(id, uid);
                if (mine == null) {
                    mine = new JsonObject();
                    mine.addProperty("item_id", id);
                    mine.addProperty("user_id", uid);
                    arr("ratings").add(mine);
                }
                mine.addProperty("rate", String.valueOf(rate));
                return reply("1", "Thank you for rating", rates(id, uid));
            case "get_rating":
                return reply("1", "", rates(id, uid));
            case "user_delete":
                arr("users").remove(user);
                data.getAsJsonObject("favourites").remove(uid);
                for (JsonObject r : list(arr("ratings"))) if (str(r, "user_id").equals(uid)) arr("ratings").remove(r);
                return reply("1", "Account deleted", null);
        }
        return null;
    }

    // Email+password; loginId+email (autologin); authId with type Google
    static JsonObject login(Map<String, String> p, String email) {
        JsonObject u;
        if (v(p, "type").equals("Google")) {
            u = find("users", "auth_id", v(p, "auth_id"));
        } else if (!v(p, "login_id").isEmpty()) {
            u = find("users", "id", v(p, "login_id"));
            if (u != null && !str(u, "email").equalsIgnoreCase(email)) u = null;
        } else {
            u = find("users", "email", email);
            if (u == null) return reply("0", "Email address not found", null);
            if (!str(u, "password").equals(v(p, "password"))) return reply("0", "Incorrect password", null);
        }
        return u == null ? reply("0", "Login failed, please log in again", null) : reply("1", "Login successful", profile(u));
    }

    // null when the email is fine for the user (uid null: a new user)
    static String checkEmail(String email, String uid) {
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return "Invalid email format";
        JsonObject other = find("users", "email", email);
        return other != null && !str(other, "id").equals(uid) ? "Email address already used" : null;
    }

    // name, email, phone and (when given) password from the request
    static void edit(JsonObject u, Map<String, String> p) {
        u.addProperty("name", v(p, "name").trim());
        u.addProperty("email", v(p, "email").trim());
        u.addProperty("phone", v(p, "phone"));
        if (!v(p, "password").isEmpty()) u.addProperty("password", v(p, "password"));
    }

    static JsonObject profile(JsonObject u) {
        JsonObject o = new JsonObject();
        o.addProperty("user_id", str(u, "id"));
        for (String k : new String[]{"name", "email", "phone", "image", "login_type"}) o.addProperty(k, str(u, k));
        return o;
    }

    /**
     * Radios or podcast items of a source (latest, trending, podcasts, favourite, banner, or a field
     * such as cat_id equal to value), narrowed to names/info holding search, with the user's flags.
     */
    static List<JsonObject> playable(String source, String value, String search, String uid) {
        boolean podcast = source.matches("podcasts|podcast_id");
        List<JsonObject> all = list(arr(source.equals("podcasts") ? "podcasts" : podcast ? "episodes" : "radios"));
        JsonObject banner = find("banners", "id", value);
        JsonArray fav = favourites(uid);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : all) {
            String oid = str(o, "id");
            boolean keep = switch (source) {
                case "banner" -> banner != null && banner.getAsJsonArray("radios").contains(o.get("id"));
                case "favourite" -> fav.contains(o.get("id"));
                case "cat_id", "country_id", "podcast_id" -> str(o, source).equals(value);
                default -> true;
            };
            if (!keep || !(str(o, "name") + " " + str(o, "info")).toLowerCase().contains(search)) continue;
            JsonObject c = o.deepCopy();
            JsonObject rates = rates(oid, uid);
            c.addProperty("type", podcast ? "podcast" : "radio");
            c.addProperty("is_fav", fav.contains(o.get("id")));
            c.add("avg_rate", rates.get("rate_avg"));
            c.add("total_rate", rates.get("total_rate"));
            out.add(c);
        }
        if (source.equals("latest")) out.sort(Comparator.comparingInt(o -> -num(str(o, "id"))));
        if (source.equals("trending")) out.sort(Comparator.comparingInt(o -> -num(str(o, "views"))));
        return out;
    }

    static JsonObject rates(String itemId, String uid) {
        int sum = 0, count = 0;
        for (JsonObject r : list(arr("ratings"))) {
            if (!str(r, "item_id").equals(itemId)) continue;
            sum += num(str(r, "rate"));
            count++;
        }
        JsonObject mine = rating(itemId, uid), o = new JsonObject();
        o.addProperty("rate_avg", String.valueOf(count == 0 ? 0 : Math.round((float) sum / count)));
        o.addProperty("total_rate", String.valueOf(count));
        o.addProperty("user_rating", mine == null ? "" : str(mine, "rate"));
        o.addProperty("user_review", "");
        return o;
    }

    static JsonObject rating(String itemId, String uid) {
        for (JsonObject r : list(arr("ratings")))
            if (str(r, "item_id").equals(itemId) && str(r, "user_id").equals(uid)) return r;
        return null;
    }

    static JsonObject item(String id) {
        JsonObject radio = find("radios", "id", id);
        return radio != null ? radio : find("episodes", "id", id);
    }

    static JsonArray favourites(String uid) {
        JsonObject all = data.getAsJsonObject("favourites");
        return all.has(uid) ? all.getAsJsonArray(uid) : new JsonArray();
    }

    static JsonArray page(List<JsonObject> items, int page) {
        JsonArray a = new JsonArray();
        for (int i = (page - 1) * PER_PAGE; i < Math.min(items.size(), page * PER_PAGE); i++) a.add(items.get(i));
        return a;
    }

    static JsonObject reply(String success, String message, JsonElement rows) {
        JsonObject r = new JsonObject();
        r.addProperty("status", "1");
        r.addProperty("success", success);
        r.addProperty("message", message);
        if (rows != null) r.add("data", rows);
        return r;
    }

    static JsonObject find(String array, String key, String value) {
        if (value.isEmpty()) return null;
        for (JsonObject o : list(arr(array))) if (str(o, key).equalsIgnoreCase(value)) return o;
        return null;
    }

    static JsonArray arr(String name) {
        if (!data.has(name)) data.add(name, new JsonArray());
        return data.getAsJsonArray(name);
    }

    static List<JsonObject> list(JsonArray a) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : a) l.add(e.getAsJsonObject());
        return l;
    }

    static String str(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsString() : "";
    }

    static String v(Map<String, String> p, String key) {
        return p.getOrDefault(key, "");
    }

    static int num(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
