/*
 * Base response body read by Gson: status code, message and optional feedback, which stay 0, an
 * empty string and null when the JSON lacks those keys.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BaseResponse3 implements Serializable {
    @SerializedName("feedback")
    public final FeedbackModel2 feedback;
    @SerializedName("status_code")
    public final int statusCode;
    @SerializedName("status_msg")
    public final String statusMsg;

    public BaseResponse3() {
        this.statusCode = 0;
        this.statusMsg = "";
        this.feedback = null;
    }
}
