/*
 * Carries a failed account request's error code, message, flow scene, page type and raw response
 * JSON. Because it extends Throwable directly, it is a checked throwable.
 */
package app.feed;

import org.json.JSONObject;

public class LoginException extends Throwable {
    public static final ErrorCompanion Companion = new ErrorCompanion((byte) 0);
    public final String detailMessage;
    public final int errorCode;
    public final String errorMessage;
    public final CacheKey scene;
    public JSONObject responseJson;
    public final AccountFlowPage mode;

    public LoginException(int i, String str, CacheKey cacheKey, AccountFlowPage pageType, JSONObject jSONObject) {
        // Shorter form, which leaves detailMessage empty.
        this(i, str, cacheKey, pageType, jSONObject, "");
    }

    public LoginException(int i, String str, CacheKey cacheKey, AccountFlowPage pageType, JSONObject jSONObject, String str2) {
        // Passing str to super makes getMessage() return the same text as errorMessage.
        super(str);
        this.errorCode = i;
        this.errorMessage = str;
        this.scene = cacheKey;
        this.mode = pageType;
        this.responseJson = jSONObject;
        this.detailMessage = str2;
    }
}
