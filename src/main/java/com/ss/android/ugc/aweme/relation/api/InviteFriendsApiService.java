/*
 * Wraps a network-generated implementation of IInviteFriendsApi in a shared object that implements
 * the same interface. The static INSTANCE is built once when the class loads. Its constructor asks
 * NetworkServiceHolder for the proxy, and each method forwards its arguments unchanged to that
 * proxy, so the request itself is made through the proxy and not through the annotations repeated
 * on these overrides.
 */
package com.ss.android.ugc.aweme.relation.api;

import app.feed.GetRequest;
import app.feed.NetworkServiceHolder;
import app.feed.Query;
import app.feed.ShareInfoSignResponse;
import app.feed.SharerInfoResponse;
import app.feed.TaskExecutor;

public final class InviteFriendsApiService implements IInviteFriendsApi {
  public static final InviteFriendsApiService INSTANCE;
  /**
   * Created once in the constructor; every request goes through this proxy.
   */
  public final IInviteFriendsApi api;
  static {
    INSTANCE = new InviteFriendsApiService();
  }

  public InviteFriendsApiService() {
    super();
    this.api = NetworkServiceHolder.INSTANCE.create(IInviteFriendsApi.class);
  }

  @Override
  @GetRequest(value = "/tiktok/v1/sharer/info/sign/")
  public final TaskExecutor<ShareInfoSignResponse> getShareInfoSign(
      @Query(value = "item_id") String itemId,
      @Query(value = "invitation_scene") String invitationScene) {
    return this.api.getShareInfoSign(itemId, invitationScene);
  }

  @Override
  @GetRequest(value = "/tiktok/v1/sharer/info/")
  public final TaskExecutor<SharerInfoResponse> getSharerInfo(
      @Query(value = "link_id") String linkId,
      @Query(value = "share_source") String shareSource,
      @Query(value = "from_uid") String mFromUid,
      @Query(value = "sec_from_uid") String secFromUid,
      @Query(value = "item_id") String awemeId,
      @Query(value = "checksum") String checkSum,
      @Query(value = "timestamp") String timeStamp,
      @Query(value = "invitation_scene") String invitationScene,
      @Query(value = "share_url") String shareUrl,
      @Query(value = "share_link_mode") int shareLinkMode) {
    // Arguments pass through in the interface's declared order; reordering them here would send
    // values under the wrong query keys.
    return this.api.getSharerInfo(
        linkId,
        shareSource,
        mFromUid,
        secFromUid,
        awemeId,
        checkSum,
        timeStamp,
        invitationScene,
        shareUrl,
        shareLinkMode);
  }
}
