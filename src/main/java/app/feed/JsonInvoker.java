package app.feed;

import org.json.JSONObject;

/**
 * A bridge method that answers in JSON: it reads the request and fills the response object, and
 * may clear request.success to send no reply.
 */
public interface JsonInvoker {
    void invoke(InvokeRequest request, JSONObject response) throws Exception;
}
