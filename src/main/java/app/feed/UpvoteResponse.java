package app.feed;

import com.ss.android.ugc.aweme.base.api.BaseResponse;

/**
 * Reply of the upvote publish request; its callers read only the base response fields.
 */
public final class UpvoteResponse extends BaseResponse {
}
