package com.ss.android.ugc.aweme.profile.model;

import com.ss.android.ugc.aweme.base.api.BaseResponse;

/** The image upload API's answer (its status). */
public class UploadImageResponse extends BaseResponse {
}
