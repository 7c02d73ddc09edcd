// Stand-in for the app's API server, which cannot be had: a small HTTP server on 127.0.0.1 that
// answers the endpoints the app's jobs call (the feed: recommend, following, initial; an item's
// detail; comment list and publish; digg; follow; a user's profile and items; search; the settings
// and A/B parameter fetches; the share settings; the age gate's age check; the contacts upload; the
// social friends list, refused; repost publish and delete; an item's video file; the signed-in
// user's own profile; a picture upload and the avatar commit; the device register) from its own
// store. Items, users and comments come from a JSON data file named on the command line; comments,
// diggs, follows, pictures and devices the app sends are kept, and every answer is computed from
// the store.
// Start: java -cp <classes>:<gson jar> apiserver.ApiServer DATA_FILE [PORT]
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;

public final class ApiServer {
    /** Answer status_code for an item or user the store does not hold. */
    public static final int NOT_FOUND = 2053;
    /** The youngest age the age check lets through. */
    public static final int MINIMUM_AGE = 13;

    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, JsonObject> items = new LinkedHashMap<>();
    private final Map<String, List<JsonObject>> comments = new HashMap<>();
    private final Set<String> diggs = new LinkedHashSet<>();
    private final Set<String> follows = new LinkedHashSet<>();
    /** The pictures the app uploaded, by the uri the upload answered. */
    private final Map<String, byte[]> pictures = new HashMap<>();
    private final JsonObject me;
    private final JsonObject settings;
    private long nextCommentId = 1;
    private final List<String> devices = new ArrayList<>();
    /** The data file as loaded: its popups (policy_notices, popup_responses) and geo_blocked_paths. */
    private final JsonObject fileData;
    private HttpServer server;

    /**
     * A store loaded from the data file: {"me": user, "users": [user...], "items": [item...],
     * "comments": [comment...], "settings": {key: value...}}.
     */
    public ApiServer(String dataFile) throws IOException {
        JsonObject data;
        try (Reader reader = Files.newBufferedReader(Paths.get(dataFile), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        for (JsonElement e : array(data, "users")) {
            JsonObject user = e.getAsJsonObject();
            users.put(user.get("uid").getAsString(), user);
        }
        for (JsonElement e : array(data, "items")) {
            JsonObject item = e.getAsJsonObject();
            items.put(item.get("aweme_id").getAsString(), item);
        }
        for (JsonElement e : array(data, "comments")) {
            JsonObject comment = e.getAsJsonObject();
            comments.computeIfAbsent(comment.get("aweme_id").getAsString(), k -> new ArrayList<>()).add(comment);
        }
        me = data.has("me") ? data.getAsJsonObject("me") : new JsonObject();
        settings = data.has("settings") ? data.getAsJsonObject("settings") : new JsonObject();
        fileData = data;
        if (!me.has("uid")) {
            me.addProperty("uid", "0");
        }
    }

    public static void main(String[] args) throws IOException {
        ApiServer apiServer = new ApiServer(args[0]);
        int port = apiServer.start(args.length > 1 ? Integer.parseInt(args[1]) : 8080);
        System.out.println("API server stand-in on http://127.0.0.1:" + port);
    }

    /** Listens on 127.0.0.1 at port (0: a free one); returns the port. */
    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String media = exchange.getRequestURI().getPath();
        if (media.startsWith("/media/")) {
            // An item's video bytes: /media/<file> answers that file, for the urls of the store's
            // items' play and download addresses only.
            boolean named = false;
            synchronized (this) {
                for (JsonObject item : items.values()) {
                    JsonObject video = item.has("video") ? item.getAsJsonObject("video") : new JsonObject();
                    for (String address : new String[] {"play_addr", "download_addr"}) {
                        for (JsonElement url : video.has(address) ? array(video.getAsJsonObject(address), "url_list") : new JsonArray()) {
                            named |= java.net.URI.create(url.getAsString()).getPath().equals(media);
                        }
                    }
                }
            }
            byte[] bytes = named ? Files.readAllBytes(Paths.get(media.substring("/media".length()))) : new byte[0];
            exchange.sendResponseHeaders(named ? 200 : 404, named ? bytes.length : -1);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(bytes);
            }
            return;
        }
        if (media.startsWith("/picture/")) {
            // An uploaded picture, by its uri.
            byte[] picture;
            synchronized (this) {
                picture = pictures.get(media.substring("/picture/".length()));
            }
            exchange.sendResponseHeaders(picture != null ? 200 : 404, picture != null ? picture.length : -1);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(picture != null ? picture : new byte[0]);
            }
            return;
        }
        JsonObject answer;
        int code = 200;
        try {
            Map<String, String> params = params(exchange.getRequestURI().getRawQuery());
            byte[] body = readAll(exchange.getRequestBody());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                params.putAll(params(new String(body, StandardCharsets.UTF_8)));
            }
            if (type != null && type.startsWith("multipart/form-data")) {
                params.putAll(parts(body, type));
            }
            synchronized (this) {
                answer = answer(exchange.getRequestURI().getPath(), params);
            }
            if (answer == null) {
                code = 404;
                answer = status(404, "no such endpoint");
            }
        } catch (RuntimeException e) {
            code = 400;
            answer = status(400, String.valueOf(e));
        }
        byte[] out = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private JsonObject answer(String path, Map<String, String> p) {
        if (!path.endsWith("/")) {
            path = path + "/";
        }
        if (geoBlocked(path)) {
            return status(-555, "ERR_TTNET_TRAFFIC_CONTROL_DROP");
        }
        switch (path) {
            case "/aweme/v1/feed/":
            case "/aweme/v1/feed/initial/":
            case "/lite/v2/feed/initial/v2/":
                return page(new ArrayList<>(items.values()), cursor(p, "max_cursor"), count(p), "aweme_list");
            case "/lite/v2/following/feed/":
            case "/aweme/v2/follow/feed/": {
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject item : items.values()) {
                    if (follows.contains(authorId(item))) {
                        list.add(item);
                    }
                }
                return page(list, cursor(p, path.startsWith("/aweme") ? "cursor" : "max_cursor"), count(p), "aweme_list");
            }
            case "/aweme/v1/aweme/detail/": {
                JsonObject item = items.get(p.get("aweme_id"));
                if (item == null) {
                    return status(NOT_FOUND, "This video is unavailable");
                }
                JsonObject answer = status(0, null);
                answer.add("aweme_detail", aweme(item));
                return answer;
            }
            case "/lite/v1/comment/list/": {
                List<JsonObject> list = comments.getOrDefault(p.get("aweme_id"), new ArrayList<>());
                JsonObject answer = flagHasMore(page(list, cursor(p, "cursor"), count(p), "comments"));
                answer.addProperty("total", list.size());
                return answer;
            }
            case "/lite/v1/comment/publish/":
                return publish(p);
            case "/lite/v2/item/digg/": {
                String id = p.get("aweme_id");
                if (!items.containsKey(id)) {
                    return status(NOT_FOUND, "This video is unavailable");
                }
                if ("1".equals(p.get("type"))) {
                    diggs.add(id);
                } else {
                    diggs.remove(id);
                }
                JsonObject answer = status(0, null);
                answer.addProperty("is_digg", diggs.contains(id) ? 1 : 0);
                return answer;
            }
            case "/lite/v2/relation/follow/": {
                String uid = userId(p);
                if (uid == null) {
                    return status(NOT_FOUND, "This user is unavailable");
                }
                if ("0".equals(p.get("type"))) {
                    follows.remove(uid);
                } else {
                    follows.add(uid);
                }
                JsonObject answer = status(0, null);
                answer.addProperty("user_id", uid);
                answer.addProperty("follow_status", follows.contains(uid) ? 1 : 0);
                return answer;
            }
            case "/aweme/v1/upload/hashcontacts/": {
                // contact: a JSON list of {"phone_number": SHA-256 hex of the number}; the users whose
                // data-file "phone" hashes to one of them, and those contacts (none when sync_only).
                JsonArray found = new JsonArray();
                JsonArray matched = new JsonArray();
                if (!"true".equals(p.get("sync_only"))) {
                    Set<String> hashes = new LinkedHashSet<>();
                    for (JsonElement e : JsonParser.parseString(p.getOrDefault("contact", "[]")).getAsJsonArray()) {
                        hashes.add(text(e.getAsJsonObject(), "phone_number"));
                    }
                    for (JsonObject user : users.values()) {
                        String hash;
                        try {
                            hash = String.format("%064x", new java.math.BigInteger(1, java.security.MessageDigest.getInstance("SHA-256")
                                    .digest(text(user, "phone").getBytes(StandardCharsets.UTF_8))));
                        } catch (java.security.NoSuchAlgorithmException e) {
                            throw new IllegalStateException(e);
                        }
                        if (!text(user, "phone").isEmpty() && hashes.contains(hash)) {
                            found.add(user(user.get("uid").getAsString()));
                            JsonObject contact = new JsonObject();
                            contact.addProperty("phone_number", hash);
                            matched.add(contact);
                        }
                    }
                }
                JsonObject answer = status(0, null);
                answer.add("users", found);
                answer.add("contacts", matched);
                return answer;
            }
            case "/aweme/v1/social/friend/": {
                // No social account can be verified here (the sign-in stand-ins say no): every
                // token is refused as invalid, with the code the app erases a stored token on.
                JsonObject answer = status(3002047, "The social account is not connected");
                answer.addProperty("error_code", 3002047);
                return answer;
            }
            case "/lite/v2/user/detail/self/": {
                JsonObject answer = status(0, null);
                answer.add("user", self());
                return answer;
            }
            case "/v1/upload/image/": {
                // The picture of the "file" part is kept under a new uri, served at /picture/<uri>.
                if (!p.containsKey("file")) {
                    return status(400, "No picture");
                }
                String uri = "picture-" + (pictures.size() + 1);
                pictures.put(uri, p.get("file").getBytes(StandardCharsets.ISO_8859_1));
                JsonObject answer = status(0, null);
                answer.add("data", picture(uri));
                return answer;
            }
            case "/aweme/v1/commit/user/": {
                // avatar_uri: an uploaded picture becomes me's avatar_thumb.
                String uri = p.get("avatar_uri");
                if (uri != null && !pictures.containsKey(uri)) {
                    return status(NOT_FOUND, "No such picture");
                }
                if (uri != null) {
                    me.add("avatar_thumb", picture(uri));
                }
                JsonObject answer = status(0, null);
                answer.add("user", self());
                return answer;
            }
            case "/lite/v2/user/profile/other/": {
                String uid = userId(p);
                if (uid == null) {
                    return status(NOT_FOUND, "This user is unavailable");
                }
                JsonObject answer = status(0, null);
                answer.add("user", user(uid));
                return answer;
            }
            case "/lite/v2/public/item/list/": {
                String uid = userId(p);
                if (uid == null && me.get("uid").getAsString().equals(p.get("user_id"))) {
                    // the signed-in user's own items
                    uid = me.get("uid").getAsString();
                }
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject item : items.values()) {
                    if (uid != null && uid.equals(authorId(item))) {
                        list.add(item);
                    }
                }
                return page(list, cursor(p, "max_cursor"), count(p), "aweme_list");
            }
            case "/aweme/v1/search/item/":
            case "/aweme/v1/search/loadmore/": {
                String keyword = p.getOrDefault("keyword", "").toLowerCase();
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject item : items.values()) {
                    JsonObject author = users.get(authorId(item));
                    String nickname = author != null && author.has("nickname") ? author.get("nickname").getAsString() : "";
                    if (text(item, "desc").toLowerCase().contains(keyword) || nickname.toLowerCase().contains(keyword)) {
                        list.add(item);
                    }
                }
                String offsetName = p.containsKey("offset") ? "offset" : "cursor";
                return flagHasMore(page(list, cursor(p, offsetName), count(p), path.equals("/aweme/v1/search/item/") ? "aweme_list" : "items"));
            }
            case "/service/settings/v3/": {
                JsonObject answer = status(0, null);
                answer.add("data", settings.deepCopy());
                return answer;
            }
            case "/aweme/v2/platform/share/settings/": {
                // The share settings (share_platforms, in order, and the other lists), kept in the
                // settings object under share_settings.
                JsonObject answer = status(0, null);
                if (settings.has("share_settings")) {
                    for (Map.Entry<String, JsonElement> e : settings.getAsJsonObject("share_settings").entrySet()) {
                        answer.add(e.getKey(), e.getValue().deepCopy());
                    }
                }
                return answer;
            }
            case "/aweme/v1/abtest/param/": {
                // Each setting as the A/B answer carries it: {"val": value}.
                JsonObject data = new JsonObject();
                for (Map.Entry<String, JsonElement> e : settings.entrySet()) {
                    JsonObject entry = new JsonObject();
                    entry.add("val", e.getValue().deepCopy());
                    data.add(e.getKey(), entry);
                }
                JsonObject answer = status(0, null);
                answer.add("data", data);
                return answer;
            }
            case "/tiktok/v1/upvote/publish/":
            case "/tiktok/v1/upvote/delete/": {
                // The item's repost data (aweme_repost_data, as the app's item reads it): a publish
                // puts me first, with the text the app sent; a delete takes my repost out.
                String id = p.get("item_id");
                JsonObject item = items.get(id);
                if (item == null) {
                    return status(NOT_FOUND, "This video is unavailable");
                }
                JsonObject data = item.has("aweme_repost_data") ? item.getAsJsonObject("aweme_repost_data") : new JsonObject();
                JsonArray reposts = new JsonArray();
                if (path.endsWith("/publish/")) {
                    JsonObject repost = new JsonObject();
                    repost.addProperty("repost_id", id + "-" + me.get("uid").getAsString());
                    repost.addProperty("item_id", id);
                    repost.addProperty("create_time", System.currentTimeMillis() / 1000);
                    repost.add("user", me.deepCopy());
                    if (p.get("text") != null) {
                        repost.addProperty("text", p.get("text"));
                    }
                    reposts.add(repost);
                }
                for (JsonElement e : array(data, "all_repost_struct_data_list")) {
                    JsonObject user = e.getAsJsonObject().getAsJsonObject("user");
                    if (user == null || !me.get("uid").equals(user.get("uid"))) {
                        reposts.add(e);
                    }
                }
                data.add("all_repost_struct_data_list", reposts);
                data.addProperty("total", reposts.size());
                data.addProperty("item_id", id);
                item.add("aweme_repost_data", data);
                return status(0, null);
            }
            case "/tiktok/v1/calculate/age/": {
                JsonObject answer = status(0, null);
                answer.addProperty("age", age(p.get("birthday")));
                answer.addProperty("appeal_url", "");
                answer.addProperty("verification_reason", "");
                return answer;
            }
            case "/aweme/v3/verification/age/": {
                // Under MINIMUM_AGE: the too-young answer (the account's videos are to go, post action 2).
                boolean tooYoung = age(p.get("birthday")) < MINIMUM_AGE;
                JsonObject answer = status(0, null);
                answer.addProperty("is_prompt", tooYoung);
                answer.addProperty("age_gate_post_action", tooYoung ? 2 : 0);
                answer.addProperty("register_age_gate_post_action", tooYoung ? 2 : 0);
                return answer;
            }
            case "/aweme/v1/policy/notice/":
                return popups("policy_notices", p);
            case "/tiktok/popup/dispatch/v1/":
                return popups("popup_responses", p);
            case "/device/register/":
                return registerDevice();
            case "/aweme/v1/general/search/single/":
                return searchSingle(p);
            case "/lite/v2/music/aweme/":
                return musicItems(p);
            default:
                return null;
        }
    }

    /**
     * The popups the data file lists under name (policy_notices, popup_responses) for the scene
     * asked for, each with its "scene"; none when it lists none.
     */
    private JsonObject popups(String name, Map<String, String> p) {
        JsonArray list = new JsonArray();
        for (JsonElement e : array(fileData, name)) {
            if (e.getAsJsonObject().get("scene").getAsString().equals(p.get("scene"))) {
                list.add(e.deepCopy());
            }
        }
        JsonObject answer = status(0, null);
        answer.add(name, list);
        return answer;
    }

    /** Whether the data file's geo_blocked_paths hold this path: the server drops it (-555). */
    private boolean geoBlocked(String path) {
        for (JsonElement e : array(fileData, "geo_blocked_paths")) {
            if (e.getAsString().equals(path)) {
                return true;
            }
        }
        return false;
    }

    /** A device registers: it gets the next device id, which the store keeps (devices). */
    private JsonObject registerDevice() {
        String deviceId = String.valueOf(7000000001L + devices.size());
        devices.add(deviceId);
        JsonObject answer = status(0, null);
        answer.addProperty("device_id", deviceId);
        return answer;
    }

    /**
     * The mixed search's answer: the items the keyword matches (as /aweme/v1/search/loadmore/
     * finds them), each as a video card (type 1) holding the item in aweme_info, under data.
     */
    private JsonObject searchSingle(Map<String, String> p) {
        JsonObject answer = answer("/aweme/v1/search/loadmore/", p);
        JsonArray cards = new JsonArray();
        for (JsonElement item : answer.remove("items").getAsJsonArray()) {
            JsonObject card = new JsonObject();
            card.addProperty("type", 1);
            card.add("aweme_info", item);
            cards.add(card);
        }
        answer.add("data", cards);
        return answer;
    }

    /** A music's videos: the items whose music has the asked music_id, paged from cursor. */
    private JsonObject musicItems(Map<String, String> p) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject item : items.values()) {
            JsonObject music = item.has("music") ? item.getAsJsonObject("music") : null;
            if (music != null && text(music, "id_str").equals(p.get("music_id"))) {
                list.add(item);
            }
        }
        return page(list, cursor(p, "cursor"), count(p), "aweme_list");
    }

    /** Whole years from a yyyy-MM-dd birthday to today. */
    private static int age(String birthday) {
        return Period.between(LocalDate.parse(birthday), LocalDate.now()).getYears();
    }

    private JsonObject publish(Map<String, String> p) {
        String awemeId = p.get("aweme_id");
        if (!items.containsKey(awemeId)) {
            return status(NOT_FOUND, "This video is unavailable");
        }
        JsonObject comment = new JsonObject();
        comment.addProperty("cid", String.valueOf(nextCommentId++));
        comment.addProperty("aweme_id", awemeId);
        comment.addProperty("text", p.getOrDefault("text", ""));
        comment.addProperty("create_time", System.currentTimeMillis() / 1000);
        comment.addProperty("digg_count", 0);
        if (p.get("reply_id") != null) {
            comment.addProperty("reply_id", p.get("reply_id"));
        }
        comment.add("user", me.deepCopy());
        comments.computeIfAbsent(awemeId, k -> new ArrayList<>()).add(0, comment);
        JsonObject answer = status(0, null);
        answer.add("comment", comment);
        return answer;
    }

    /** A page of list from offset: the list under name, cursors and has_more. */
    private JsonObject page(List<JsonObject> list, long offset, int count, String name) {
        JsonArray out = new JsonArray();
        int from = (int) Math.min(offset, list.size());
        int to = Math.min(from + count, list.size());
        for (JsonObject o : list.subList(from, to)) {
            out.add(o.has("aweme_id") && !o.has("cid") ? aweme(o) : o);
        }
        JsonObject answer = status(0, null);
        answer.add(name, out);
        answer.addProperty("has_more", to < list.size() ? 1 : 0);
        answer.addProperty("min_cursor", from);
        answer.addProperty("max_cursor", to);
        answer.addProperty("cursor", to);
        answer.addProperty("offset", to);
        return answer;
    }

    /** has_more as the comment and search answers give it: true or false rather than 1 or 0. */
    private static JsonObject flagHasMore(JsonObject answer) {
        answer.addProperty("has_more", answer.get("has_more").getAsInt() == 1);
        return answer;
    }

    /** An item as the app reads it: its author in full and its counts with what the app sent. */
    private JsonObject aweme(JsonObject item) {
        JsonObject aweme = item.deepCopy();
        String id = aweme.get("aweme_id").getAsString();
        String uid = authorId(item);
        aweme.add("author", me.get("uid").getAsString().equals(uid) ? self()
                : uid != null && users.containsKey(uid) ? user(uid) : JsonNull.INSTANCE);
        JsonObject stats = aweme.has("statistics") ? aweme.getAsJsonObject("statistics") : new JsonObject();
        stats.addProperty("aweme_id", id);
        stats.addProperty("digg_count", number(stats, "digg_count") + (diggs.contains(id) ? 1 : 0));
        stats.addProperty("comment_count", number(stats, "comment_count") + comments.getOrDefault(id, new ArrayList<>()).size());
        aweme.add("statistics", stats);
        aweme.addProperty("user_digged", diggs.contains(id) ? 1 : 0);
        if (!aweme.has("log_info")) {
            // the app's play log copies every entry of the item's log info; the item's id is the one it has here
            JsonObject logInfo = new JsonObject();
            logInfo.addProperty("group_id", id);
            aweme.add("log_info", logInfo);
        }
        if (!aweme.has("status")) {
            aweme.add("status", itemStatus());
        }
        return aweme;
    }

    /** The status of an item the store holds: a public item, neither deleted nor prohibited, open to comments. */
    private static JsonObject itemStatus() {
        JsonObject status = new JsonObject();
        status.addProperty("is_delete", false);
        status.addProperty("is_prohibited", false);
        status.addProperty("allow_comment", true);
        status.addProperty("private_status", 0);
        return status;
    }

    private JsonObject user(String uid) {
        JsonObject user = users.get(uid).deepCopy();
        user.addProperty("aweme_count", awemeCount(uid));
        user.addProperty("follow_status", follows.contains(uid) ? 1 : 0);
        user.addProperty("follower_count", number(user, "follower_count") + (follows.contains(uid) ? 1 : 0));
        return user;
    }

    /** How many of the store's items the user is the author of. */
    private int awemeCount(String uid) {
        int count = 0;
        for (JsonObject item : items.values()) {
            if (uid.equals(authorId(item))) {
                count++;
            }
        }
        return count;
    }

    /** me as the other users are computed: its items counted, and the users it follows. */
    private JsonObject self() {
        JsonObject self = me.deepCopy();
        self.addProperty("aweme_count", awemeCount(self.get("uid").getAsString()));
        self.addProperty("following_count", number(self, "following_count") + follows.size());
        return self;
    }

    /** An uploaded picture as the app's url models read it: its uri and the url it is served at. */
    private JsonObject picture(String uri) {
        JsonObject model = new JsonObject();
        model.addProperty("uri", uri);
        JsonArray urls = new JsonArray();
        urls.add("http://127.0.0.1:" + server.getAddress().getPort() + "/picture/" + uri);
        model.add("url_list", urls);
        return model;
    }

    /**
     * The parts of a multipart/form-data body by name: a text part's value, a file part's bytes
     * as ISO-8859-1 text (one char a byte).
     */
    private static Map<String, String> parts(byte[] body, String type) {
        Map<String, String> map = new LinkedHashMap<>();
        String boundary = "--" + type.substring(type.indexOf("boundary=") + "boundary=".length()).replace("\"", "");
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int headersEnd = part.indexOf("\r\n\r\n");
            int name = part.indexOf("name=\"");
            if (headersEnd < 0 || name < 0 || name > headersEnd) {
                continue;
            }
            String content = part.substring(headersEnd + 4);
            content = content.endsWith("\r\n") ? content.substring(0, content.length() - 2) : content;
            boolean file = part.substring(0, headersEnd).contains("filename=");
            map.put(part.substring(name + 6, part.indexOf('"', name + 6)),
                    file ? content : new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
        return map;
    }

    /** The user a request names by user_id, sec_user_id or unique_id, when the store holds it. */
    private String userId(Map<String, String> p) {
        for (JsonObject user : users.values()) {
            String uid = user.get("uid").getAsString();
            if (uid.equals(p.get("user_id")) || (p.get("sec_user_id") != null && p.get("sec_user_id").equals(text(user, "sec_uid")))
                    || (p.get("unique_id") != null && p.get("unique_id").equals(text(user, "unique_id")))) {
                return uid;
            }
        }
        return null;
    }

    private static String authorId(JsonObject item) {
        JsonElement author = item.get("author");
        return author != null && author.isJsonObject() && author.getAsJsonObject().has("uid")
                ? author.getAsJsonObject().get("uid").getAsString() : null;
    }

    private static JsonObject status(int code, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status_code", code);
        if (message != null) {
            answer.addProperty("status_msg", message);
        }
        return answer;
    }

    private static long cursor(Map<String, String> p, String name) {
        String v = p.get(name);
        return v == null || v.isEmpty() ? 0 : Long.parseLong(v);
    }

    private static int count(Map<String, String> p) {
        String v = p.get("count");
        int count = v == null || v.isEmpty() ? 10 : Integer.parseInt(v);
        return count > 0 ? count : 10;
    }

    private static long number(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsLong() : 0;
    }

    private static String text(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : "";
    }

    private static JsonArray array(JsonObject o, String name) {
        return o.has(name) ? o.getAsJsonArray(name) : new JsonArray();
    }

    private static Map<String, String> params(String query) {
        Map<String, String> map = new LinkedHashMap<>();
        if (query == null || query.isEmpty()) {
            return map;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
