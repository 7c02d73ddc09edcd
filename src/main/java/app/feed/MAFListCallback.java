/*
 * Callback contract that receives either a MAFListResp on success or the error.
 */
package app.feed;

import com.ss.android.ugc.aweme.relation.MAFListResp;

public interface MAFListCallback {
  void onSuccess(MAFListResp resp);
  void onError(Throwable error);
}
