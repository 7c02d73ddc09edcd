/*
 * Drives a Lynx-rendered sticker over an ad in the feed, inflated on demand from a view stub.
 * bindAweme comes first: it keeps the aweme only when it carries sticker data, inflates the
 * container once, creates or updates the sticker view and resets state through stop. play reloads
 * the template, seekTo schedules delayed main-thread work, and setMuted toggles the view's
 * attached flag. Each control returns early without sticker data.
 */
package app.feed;

import Y.ARunnableS0S0200000_1;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import com.ss.android.ugc.aweme.ad.feed.lynx.AbstractFeedLynxView;
import com.ss.android.ugc.aweme.ad.feed.sticker.FeedAdLynxSticker;
import com.ss.android.ugc.aweme.commercialize.model.AdStickerData;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.zhiliaoapp.musically.tg.R;

public final class AdLynxStickerHolder implements AdPlayerControl {
  /**
   * Main-looper handler shared by seekTo's delayed posts and by stop, which clears every pending
   * message.
   */
  public final Handler handler;
  public AdLynxStickerHolder(ViewStub viewStub) {
    this.stub = viewStub;
    handler = new Handler(Looper.getMainLooper());
  }

  public ViewStub stub;
  public Aweme aweme;
  public FrameLayout container;
  public AdStickerData stickerData;
  public IntSize callback;
  public FeedAdLynxSticker lynxView;
  public String pendingUrl;
  public boolean resumed;
  public boolean stickerShown;

  @Override
  public final void play() {
    if (!AdHelper.hasStickerData(aweme)) return;
    // 如果已有sticker 无需重新加载
    if (stickerShown) return;
    pendingUrl = null;
    AbstractFeedLynxView view = lynxView;
    if (view != null) {
      view.loaded = false;
      String schema = view.getSchema();
      // The url is the view's schema plus an initialData query parameter holding buildLynxParams'
      // output; with no schema or no content loader, nothing is requested.
      if (schema != null) {
        // initial data is passed to the template as a query parameter
        Uri.Builder builder = Uri.parse(schema).buildUpon();
        builder.appendQueryParameter("initialData", view.buildLynxParams().toString());
        // Same steps as FeedAdLynxCard.show: the ad service fills the bundle for the aweme, then
        // the Lynx kit gets the url and the bundle.
        BundleEventListener loader = view.getContentLoader();
        if (loader != null) {
          String url = builder.toString();
          Bundle bundle = new Bundle();
          Context context = view.rootView.getContext();
          AdCommentService binder = view.commerceService;
          // The service may be null; the bundle is still sent, just left empty.
          if (binder != null) {
            binder.initWith(bundle, view.aweme, context);
          }
          loader.onBundleEvent(url, bundle);
        }
      }
    }
  }

  @Override
  public final void seekTo(long d) {
    if (!AdHelper.hasStickerData(aweme)) return;
    if (container == null) return;
    if (stickerShown) return;
    // The delayed task gets the container and this holder, and d is the delay in milliseconds, as
    // postDelayed takes it.
    ARunnableS0S0200000_1 runnable = new ARunnableS0S0200000_1(container, this, 3);
    handler.postDelayed(runnable, d);
  }

  @Override
  public final void bindAweme(Aweme aweme) {
    if (!AdHelper.hasStickerData(aweme)) {
      this.aweme = null;
      if (lynxView != null) ((AbstractFeedLynxView) lynxView).setAweme(null);
      return;
    }
    this.aweme = aweme;
    stickerData = aweme == null || aweme.awemeRawAd == null ? null : aweme.awemeRawAd.stickerData;
    // 只初始化一次
    if (stub.getParent() != null) {
      stub.setLayoutResource(R.layout.a2l);
      container = (FrameLayout) stub.inflate();
    }
    if (container == null) { return; }
    if (lynxView == null) {
      lynxView = new FeedAdLynxSticker(container, this);
    }
    if (lynxView != null) {
      lynxView.setAweme(aweme);
    }
    // Each bind ends with the sticker hidden and pending callbacks cleared.
    stop();
  }

  @Override
  public final void setMuted(boolean _true) {
    if (!AdHelper.hasStickerData(aweme)) return;
    // True marks the view attached, detaches it if a sticker is showing, sends any pending url
    // event and records resumed; false clears attached and hides the sticker only when it has a
    // positive show time.
    if (_true) {
      if (lynxView != null) lynxView.attached = true;
      if (stickerShown) {
        if (lynxView != null) {
          lynxView.onDetach();
        }
      }
      if (!TextUtils.isEmpty(pendingUrl)) {
        if (lynxView != null) lynxView.onEventSent(pendingUrl);
      }
      resumed = true;
      return;
    }
    if (lynxView != null) lynxView.attached = false;
    if (hasShowSeconds()) stop();
    resumed = false;
  }

  @Override
  public final void stop() {
    if (container != null) container.setVisibility(View.GONE);
    stickerShown = false;
    handler.removeCallbacksAndMessages(null);
  }

  @Override
  public final boolean isPrepared() { return stickerShown; }

  public final boolean hasShowSeconds() {
    return stickerData != null && stickerData.showSeconds > 0;
  }
}
