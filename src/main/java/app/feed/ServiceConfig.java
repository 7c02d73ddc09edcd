package app.feed;

import java.util.Map;

/** The host's HTTP client: GET and POST with headers, answering the response body. */
public interface ServiceConfig {
    byte[] get(String url, Map<String, String> headers);

    byte[] post(String url, Map<String, String> headers, byte[] body);
}
