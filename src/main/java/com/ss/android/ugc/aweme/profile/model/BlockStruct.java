package com.ss.android.ugc.aweme.profile.model;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.api.BaseResponse;

/**
 * Answer of the block / unblock call: block_status 1 means the user is now blocked. userId and
 * needContinueFollow are filled in by the app before the result is passed on.
 */
public class BlockStruct extends BaseResponse {
    @SerializedName("block_status")
    public int blockStatus;

    public transient String userId;
    public transient boolean needContinueFollow;
}
