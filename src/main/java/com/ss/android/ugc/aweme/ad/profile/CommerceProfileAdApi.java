/*
 * Declares a GET request to the profile-page ad endpoint that returns a deferred task yielding an
 * ad response. Each parameter maps onto its named query key.
 */
package com.ss.android.ugc.aweme.ad.profile;

import app.feed.AdAwemeResponse;
import app.feed.GetRequest;
import app.feed.Query;
import app.feed.TaskExecutor;

public interface CommerceProfileAdApi {
    /**
     * adPersonalityMode is a boxed Integer, so callers can pass null for it.
     */
    @GetRequest("/tiktok/v1/ad/profile_page/")
    TaskExecutor<AdAwemeResponse> getAdAweme(@Query("user_id") String userId, @Query("author_id") String authorId, @Query("aweme_list") String awemeList, @Query("pull_type") int pullType, @Query("showed_groups_before_ad") int showedGroupsBeforeAd, @Query("recent_items") String recentItems, @Query("slide_direction") int slideDirection, @Query("gaid") String gaid, @Query("cmpl_enc") String cmplEnc, @Query("ad_personality_mode") Integer adPersonalityMode);
}
