package app.feed;

import android.util.Pair;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import feed.HostMatcher;

/** Plain HTTP requests made outside the network stack (the HTTPDNS lookups). */
public final class HttpUtils {
    /** Timeout of each connect and read, as the DNS settings' default HTTPDNS timeout (5 s). */
    private static final int TIMEOUT_MS = 5000;

    private HttpUtils() {
    }

    /**
     * GETs the URL: (0, body) for an HTTP 200; otherwise the HTTP status, or for a failure the
     * network error code (feed.HostMatcher), with a null body.
     */
    public static Pair<Integer, String> fetch(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setRequestMethod("GET");
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                return new Pair<>(code, null);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
                return new Pair<>(0, out.toString("UTF-8"));
            }
        } catch (IOException e) {
            return new Pair<>(HostMatcher.errorCodeOf(e, true), null);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
