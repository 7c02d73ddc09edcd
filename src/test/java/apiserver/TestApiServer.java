package apiserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ss.android.ugc.aweme.mini_account_impl.AccountManager;
import com.ss.android.ugc.aweme.profile.model.User;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;

/**
 * A test class's API server stand-in: started on a data file of the test resources, with the
 * app's api.host setting pointed at it, and stopped after the class. Also logs a user in as the
 * tests need (the sign-in stand-in says no) and reads the server's store back.
 */
public final class TestApiServer {
    private static ApiServer server;

    private TestApiServer() {
    }

    public static void start(String dataFile) throws Exception {
        server = new ApiServer(Paths.get(TestApiServer.class.getResource(dataFile).toURI()).toString());
        System.setProperty("api.host", "http://127.0.0.1:" + server.start(0));
    }

    public static void stop() {
        server.stop();
        System.clearProperty("api.host");
    }

    /** The server's JSON answer to a GET of this path. */
    public static JsonObject get(String path) throws IOException {
        try (InputStream in = new URL(System.getProperty("api.host") + path).openStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** Makes the user with this uid the account's current user. */
    public static User logIn(String uid) {
        User me = new User();
        me.uid = uid;
        AccountManager.Companion.getInstance().setCurrentUser(me);
        AccountManager.loggedIn = true;
        return me;
    }

    public static void logOut() {
        AccountManager.Companion.getInstance().setCurrentUser(null);
        AccountManager.loggedIn = false;
    }
}
