package app.feed;

import com.ss.android.ugc.aweme.base.api.BaseResponse;

/**
 * The answer to the feed's dual-notice request. Nothing reads more than the common status yet.
 */
public final class DualNoticeResponse extends BaseResponse {
}
