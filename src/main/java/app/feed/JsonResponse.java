package app.feed;

import org.json.JSONObject;

/**
 * An account API answer read from a JSON body: besides the base fields, the detailed error code
 * and message, the "data" object and the whole JSON object.
 */
public class JsonResponse extends ApiResponse<JSONObject> {
    public int detailErrorCode;
    public String detailErrorMessage;
    public JSONObject data;
    public JSONObject jsonObject;
}
