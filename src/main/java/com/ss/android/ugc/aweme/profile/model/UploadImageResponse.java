package com.ss.android.ugc.aweme.profile.model;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.api.BaseResponse;
import com.ss.android.ugc.aweme.base.model.UrlModel;

/**
 * The image upload API's answer: its status and the uploaded picture (its uri, which a profile
 * commit takes as avatar_uri, and its urls).
 */
public class UploadImageResponse extends BaseResponse {
    @SerializedName("data")
    public UrlModel data;
}
