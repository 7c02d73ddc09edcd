/*
 * Holds one API result: a top-level and a detail error code and message plus a JSON payload, all
 * public and mutable after construction.
 */
package app.feed;

import org.json.JSONObject;

public final class ApiCallbackResponse {

    public int errorCode;

    public int detailErrorCode;

    public String errorMessage;

    public String detailErrorMessage;

    public JSONObject data;

    public ApiCallbackResponse(final int errorCode, final int detailErrorCode, final String errorMessage, final String detailErrorMessage, final JSONObject data) {
        this.errorCode = errorCode;
        this.detailErrorCode = detailErrorCode;
        this.errorMessage = errorMessage;
        this.detailErrorMessage = detailErrorMessage;
        this.data = data;
    }

    @Override
    public String toString() {
        // Messages appear in single quotes and a null field prints as null, which keeps log lines
        // readable.
        return "Response{" +
            "errorCode=" + errorCode +
            ", detailErrorCode=" + detailErrorCode +
            ", errorMessage='" + errorMessage + '\'' +
            ", detailErrorMessage='" + detailErrorMessage + '\'' +
            ", data=" + data +
            '}';
    }
}
