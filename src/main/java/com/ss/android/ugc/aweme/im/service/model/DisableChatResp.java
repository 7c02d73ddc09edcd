/*
 * Response model extending BaseResponse that adds one boolean, read by Gson from the JSON key
 * is_chat_function_off, with a setter to change it.
 */
package com.ss.android.ugc.aweme.im.service.model;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.api.BaseResponse;

public final class DisableChatResp extends BaseResponse {
    @SerializedName(value = "is_chat_function_off")
    public boolean isChatFuncOff;

    public final void setChatFuncOff(boolean isChatFuncOff) {
        this.isChatFuncOff = isChatFuncOff;
    }
}
