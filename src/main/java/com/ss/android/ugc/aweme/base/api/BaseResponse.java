package com.ss.android.ugc.aweme.base.api;

import app.feed.ApiException;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Common head of the server's JSON answers: status_code 0 means success, status_msg says why
 * not, extra carries the server time and the log id of the request.
 */
public class BaseResponse implements Serializable {
    @SerializedName("status_code")
    public int status_code;
    @SerializedName("status_msg")
    public String status_msg;
    @SerializedName("extra")
    public ServerTimeExtra extra;
    /** Id of the request that brought this answer; set after parsing, lists hand it on to their items. */
    private String requestId;

    public String getRequestId() {
        return this.requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    /** Throws when the server refused the request (a non-zero status code). */
    public void checkValid() throws ApiException {
        if (this.status_code != 0) {
            ApiException e = new ApiException(this.status_code);
            e.errorMessage = this.status_msg;
            e.payload = this;
            throw e;
        }
    }

    public static class ServerTimeExtra implements Serializable {
        @SerializedName("now")
        public long now;
        @SerializedName("logid")
        public String logid;
    }
}
