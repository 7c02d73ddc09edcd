/*
 * Receives the bubble acknowledgement result and keeps nothing from it: success is ignored, and a
 * failure's message is read but discarded.
 */
package app.feed;

import com.ss.android.ugc.aweme.base.api.BaseResponse;

public final class BubbleAckCallback implements ResponseCallback<BaseResponse> {
  @Override
  public final void onResponse(ApiCall<BaseResponse> apiCall, ApiCallResponse<BaseResponse> response) {
  }

  @Override
  public final void onFailure(ApiCall<BaseResponse> apiCall, Throwable th) {
    if (th != null) {
      th.getMessage();
    }
  }
}
