/*
 * Declares two GET requests for share-link data: one fetches sharer info for an invite link, the
 * other fetches a signature for an item and invitation scene.
 */
package com.ss.android.ugc.aweme.relation.api;

import app.feed.GetRequest;
import app.feed.Query;
import app.feed.ShareInfoSignResponse;
import app.feed.SharerInfoResponse;
import app.feed.TaskExecutor;

public interface IInviteFriendsApi {
  /**
   * Each argument becomes a query parameter under the key in its annotation; shareLinkMode is an
   * int, so it cannot be left null like the String values.
   */
  @GetRequest(value = "/tiktok/v1/sharer/info/")
  TaskExecutor<SharerInfoResponse> getSharerInfo(
      @Query(value = "link_id") String linkId,
      @Query(value = "share_source") String shareSource,
      @Query(value = "from_uid") String mFromUid,
      @Query(value = "sec_from_uid") String secFromUid,
      @Query(value = "item_id") String awemeId,
      @Query(value = "checksum") String checkSum,
      @Query(value = "timestamp") String timeStamp,
      @Query(value = "invitation_scene") String invitationScene,
      @Query(value = "share_url") String shareUrl,
      @Query(value = "share_link_mode") int shareLinkMode);

  /**
   * Takes only the item id and invitation scene, a subset of what getSharerInfo sends.
   */
  @GetRequest(value = "/tiktok/v1/sharer/info/sign/")
  TaskExecutor<ShareInfoSignResponse> getShareInfoSign(
      @Query(value = "item_id") String itemId,
      @Query(value = "invitation_scene") String invitationScene);
}
