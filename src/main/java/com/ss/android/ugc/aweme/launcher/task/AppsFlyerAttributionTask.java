package com.ss.android.ugc.aweme.launcher.task;

import app.feed.Query;
import app.feed.RequestUrl;
import app.feed.TaskExecutor;

import com.ss.android.ugc.aweme.base.api.BaseResponse;

import java.util.Map;

public final class AppsFlyerAttributionTask {
  public interface AttributionApi {
    /**
     * Every argument is sent as a query parameter. request_seq is the only numeric one.
     */
    @RequestUrl(value = "tiktok/v1/new_user/campaign_info/")
    TaskExecutor<BaseResponse> request(
        @Query(value = "campaign_id") String campaign_id,
        @Query(value = "campaign") String campaign,
        @Query(value = "media_source") String media_source,
        @Query(value = "adset_id") String adset_id,
        @Query(value = "adset") String adset,
        @Query(value = "gid") String gid,
        @Query(value = "af_dp") String afDp,
        @Query(value = "request_seq") int request_seq,
        @Query(value = "gaid") String gaid);
  }

  /**
   * Extract string from attribution data bundle
   *
   * @param data     the bundle data
   * @param key      Primary key to get
   * @param fallback key tried when {@code key} has no value
   * @return the value as a string, or an empty string when neither key has one
   */
  public static String getValueOrFallback(Map<String, ?> data, String key, String fallback) {
    // A null map gives an empty string instead of throwing, so the result can be passed straight
    // on as a query value.
    if (data == null) {
      return "";
    } else if (data.get(key) != null) {
      // Non-string values go through String.valueOf, so an Integer 42 becomes "42".
      return String.valueOf(data.get(key));
    } else if (fallback != null && data.get(fallback) != null) {
      return String.valueOf(data.get(fallback));
    } else {
      return "";
    }
  }
}
