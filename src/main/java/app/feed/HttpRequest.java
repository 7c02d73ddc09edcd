/*
 * Mutable holder of one request's URL, method, body, headers and tracking options, read by
 * UploadRequester.upload.
 */
package app.feed;

import org.json.JSONObject;

public final class HttpRequest {
    public String url;
    public String method;
    public byte[] body;
    public JSONObject headers;
    public FeedRequest tracker;
}
