package app.feed;

import com.ss.android.ugc.aweme.base.api.BaseResponse;

/** The answer of the user name check: the status of the request; no caller reads more yet. */
public final class CheckUserNameResponse extends BaseResponse {
}
