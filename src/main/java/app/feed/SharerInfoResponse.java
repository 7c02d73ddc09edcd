package app.feed;

import com.ss.android.ugc.aweme.base.api.BaseResponse;

/** Answer of /tiktok/v1/sharer/info/: only the status fields are read. */
public final class SharerInfoResponse extends BaseResponse {
}
