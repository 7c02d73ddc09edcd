/*
 * Reports share panel events for the aweme held by an AwemeShareBase. Showing the panel builds a
 * show_share record from the aweme, the signed-in account, holder params, region and promote
 * state, and sends it through the given MediaPlayerHandle. Closing the panel dispatches a
 * close_share_panel event and passes show_share to the handle's onTextChanged. Cancel and dismiss
 * do nothing.
 */
package app.feed;

import android.text.TextUtils;

import com.bytedance.tiktok.go.live.wallpaper.api.ILiveWallpaperService;
import com.ss.android.ugc.aweme.account_api.IAccountService;
import com.ss.android.ugc.aweme.ad.feed.promote.ICommercePromoteService;
import com.ss.android.ugc.aweme.ad.promote.CommercePromoteService;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.mini_account_impl.AccountManager;
import com.ss.android.ugc.aweme.profile.model.User;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ShareEventReporter implements PanelLifecycleCallback {
  public String shareToUid;
  public AwemeShareBase holder;

  public ShareEventReporter(AwemeShareBase awemeShareBase, String str) {
    this.holder = awemeShareBase;
    this.shareToUid = str;
  }

  @Override
  public final void onShareShow(MediaPlayerHandle mediaPlayerHandle) {
    // A LinkedHashMap keeps keys in insertion order. A later put on the same key, as with
    // share_to_uid, replaces the value in its original position.
    Map<String, Object> map = new LinkedHashMap<>();
    map.put("click_start_time", System.currentTimeMillis());
    Aweme aweme = holder.aweme;
    map.put("aweme_id", aweme != null ? aweme.aid : "");
    User author;
    String uid;
    // This short-circuits, so the author uid is empty when the aweme, its author or the author's
    // uid is null.
    if (aweme == null || (author = aweme.author) == null || (uid = author.getUid()) == null) {
      uid = "";
    }
    map.put("aweme_author_uid", uid);
    IAccountService accountService = AccountManager.getInstance();
    String currentUid = accountService != null ? accountService.getCurUserId() : null;
    if (currentUid == null) {
      currentUid = "";
    }
    map.put("current_uid", currentUid);
    map.put("enter_from", holder.getParam("enter_from"));
    // play_mode is added only when the enter_from param equals homepage_hot. Because the constant
    // comes first, a null param is simply unequal.
    if ("homepage_hot".equals(holder.getParam("enter_from"))) {
      map.put("play_mode", AutoScrollManager.currentModeName());
    }
    Aweme aweme1 = holder.aweme;
    if (aweme1 != null) {
      ServiceManager serviceManager = EmptyRegistryHolder.registry;
      ILiveWallpaperService liveWallpaperService;
      // A lookup that throws is treated as no service, and with no service the state is reported
      // as 0. wallpaper_state is left out entirely when there is no aweme.
      try {
        liveWallpaperService = (ILiveWallpaperService) serviceManager.getService(ILiveWallpaperService.class, false);
      } catch (Throwable throwable) {
        liveWallpaperService = null;
      }
      ILiveWallpaperService service2 = liveWallpaperService;
      int showLiveWallpaperState = service2 != null ? service2.showLiveWallpaperState(aweme1) : 0;
      map.put("wallpaper_state", Integer.valueOf(showLiveWallpaperState));
    }
    String str = shareToUid != null ? shareToUid : "";
    map.put("share_to_uid", str);
    // The share target is kept only in the Brazil region or when the flip value is nonzero.
    // Otherwise the key stays in the map with its value blanked.
    if (!ShareHelper.isBrazilRegion() && NoneSsaBrDmFlip.getNoneSsaBrDmFlip() == 0) {
      map.put("share_to_uid", "");
    }
    String fromGroupId = holder.getParam("from_group_id");
    if (!TextUtils.isEmpty(fromGroupId) && fromGroupId != null) {
      map.put("from_group_id", fromGroupId);
    }
    ICommercePromoteService promoteService = CommercePromoteService.getInstance();
    map.put("enable_promote", promoteService != null ? promoteService.isPromoteAvailable() : false);
    ICommercePromoteService promoteService2 = CommercePromoteService.getInstance();
    // When a promote is pending, the event records it and the promote is cleared, so the next show
    // reports no breathing unless a new promote is set.
    if (promoteService2 != null && promoteService2.hasPromote()) {
      map.put("promote_breathing", true);
      ICommercePromoteService promoteService3 = CommercePromoteService.getInstance();
      if (promoteService3 != null) {
        promoteService3.clearPromote();
      }
    }
    // The static flag is read and then cleared, so the first show after it is set reports true and
    // later shows report false until something sets it again.
    map.put("first_show_share", Boolean.valueOf(AwemeShareBase.enabled));
    AwemeShareBase.enabled = false;
    mediaPlayerHandle.sendEvent(EventFactory.newRecord("show_share", map));
  }

  @Override
  public final void onShareCancel(MediaPlayerHandle mediaPlayerHandle) {
  }

  @Override
  public final void onShareDismiss(MediaPlayerHandle mediaPlayerHandle) {
  }

  @Override
  public final void onShareClose(MediaPlayerHandle mediaPlayerHandle) {
    AppEventCenter.INSTANCE.isMainThread()
        .dispatchEvent(new KeyValuePair("close_share_panel", null));
    mediaPlayerHandle.onTextChanged("show_share");
  }
}
