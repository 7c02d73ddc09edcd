package app.feed;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * The TNC domain request's own transport, used when no app identity parameters are added: a plain
 * HttpURLConnection request to the URL with the given headers. It reads the same response as the
 * other transport in TncDomainConfigManager.requestDomains: the body only on a 2xx status, and the
 * etag, A/B test, canary, config and control headers whatever the status.
 */
public final class TncHttpClient {
    private TncHttpClient() {
    }

    /**
     * Returns the body read as UTF-8 lines joined without line breaks, or "" when the status is
     * not 2xx; the headers go into result. Connection and read failures are thrown to the caller,
     * which then tries its next host.
     */
    public static String send(String url, Map<String, String> headers, TncResult result) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            if (headers != null) {
                // Entries with an empty name or value are not sent, as in the other transport.
                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    if (!TextUtils.isEmpty(entry.getKey()) && !TextUtils.isEmpty(entry.getValue())) {
                        connection.setRequestProperty(entry.getKey(), entry.getValue());
                    }
                }
            }
            int statusCode = connection.getResponseCode();
            result.configHeader = connection.getHeaderField("x-tt-tnc-config");
            result.canary = connection.getHeaderField("x-ss-canary");
            result.etag = connection.getHeaderField("x-ss-etag");
            result.abTest = connection.getHeaderField("x-tt-tnc-abtest");
            result.control = connection.getHeaderField("x-tt-tnc-control");
            StringBuilder body = new StringBuilder();
            if (statusCode >= 200 && statusCode < 300) {
                BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
                try {
                    String line;
                    while ((line = reader.readLine()) != null) {
                        body.append(line);
                    }
                } finally {
                    reader.close();
                }
            }
            return body.toString();
        } finally {
            connection.disconnect();
        }
    }
}
