/*
 * Background thread that sends the params map as query parameters in one HTTP request and ignores
 * the answer. run appends every entry, opens the connection, reads only the response code so the
 * request is made, and always disconnects.
 */
package app.feed;

import android.net.Uri;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.Set;

public final class BeaconSender extends Thread {
    public final Map params;

    public BeaconSender(Map map) {
        this.params = map;
    }

    @Override
    public final void run() {
        Map map = this.params;
        Uri.Builder builder = Uri.parse("=").buildUpon();
        for (String key : (Set<String>) map.keySet()) {
            // Values are cast to String here, before the try below, so a value of another type
            // throws ClassCastException and ends the thread.
            builder.appendQueryParameter(key, (String) map.get(key));
        }
        String uri = builder.build().toString();
        try {
            HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(uri).openConnection();
            try {
                httpURLConnection.getResponseCode();
            } finally {
                httpURLConnection.disconnect();
            }
        } catch (IOException | RuntimeException unused) {
        }
    }
}
