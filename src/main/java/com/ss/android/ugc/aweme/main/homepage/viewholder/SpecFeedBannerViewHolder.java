/*
 * Feed holder that hosts a banner container supplied by the SpecActServiceImpl singleton. Its view
 * and panel controller are created lazily, and init makes the holder the controller's host. bind
 * refreshes and shows the service's panel, and a state event hides it. attach and detach record
 * the pendant switch as on and off. The banner is shown only while the surface view switch is off,
 * and most event callbacks do nothing.
 */
package com.ss.android.ugc.aweme.main.homepage.viewholder;

import app.feed.BannerCallbacks;
import app.feed.BannerHost;
import app.feed.BannerRenderer;
import app.feed.CacheInfo;
import app.feed.PlaySessionParams;
import app.feed.FeedContext;
import app.feed.FeedPanelController;
import app.feed.LazyFactory;
import app.feed.LazyInitializer;
import app.feed.LazyFactoryValue;
import app.feed.PlayError;
import app.feed.UltraSurfaceViewSwitch;

import android.view.View;
import android.widget.FrameLayout;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.specact.SpecActServiceImpl;

import java.util.HashMap;

import org.json.JSONObject;

public final class SpecFeedBannerViewHolder extends BaseViewHolder implements BannerHost, BannerCallbacks {
    /**
     * Fetched from the singleton when the holder is constructed, after the base constructor has
     * run.
     */
    public FrameLayout bannerView = SpecActServiceImpl.Companion.getInstance().getBannerContainer();
    /**
     * Returned by reference from getExtras, so callers change this same map.
     */
    public final HashMap<String, Object> extras = new HashMap<>();
    public final LazyFactoryValue lazyListener;
    public final LazyFactoryValue lazyView;

    @Override
    public BannerRenderer getBannerRenderer() {
        // No renderer is supplied.
        return null;
    }

    @Override
    public final FrameLayout getBannerView() {
        return this.bannerView;
    }

    @Override
    public final HashMap<String, Object> getExtras() {
        return this.extras;
    }

    /**
     * This and every callback down to onValueEvent has an empty body, so those events change
     * nothing here.
     */
    @Override
    public void onCallbackEvent(String str, PlaySessionParams eventCallback4) {
    }

    @Override
    public void onDelay(long j) {
    }

    @Override
    public void onFlagCallbackEvent(String str, boolean z, PlaySessionParams eventCallback4) {
    }

    @Override
    public void onFlagEvent(String str, boolean z) {
    }

    @Override
    public void onIntEvent(String str, int i) {
    }

    @Override
    public void onJsonEvent(String str, JSONObject jSONObject, PlaySessionParams eventCallback4) {
    }

    @Override
    public void onKeyCallbackEvent(String str, PlaySessionParams eventCallback4) {
    }

    @Override
    public void onKeyEvent(String str) {
    }

    @Override
    public void onLongIntEvent(String str, long j, int i) {
    }

    @Override
    public void onLongPairEvent(String str, long j, long j2) {
    }

    @Override
    public void onNameCallbackEvent(String str, PlaySessionParams eventCallback4) {
    }

    @Override
    public void onNameEvent(String str) {
    }

    @Override
    public void onPreRenderReady(String str) {
    }

    @Override
    public void onSlotCallbackEvent(String str, PlaySessionParams eventCallback4) {
    }

    @Override
    public void onSpecEvent(String str) {
    }

    @Override
    public void onTagCallbackEvent(String str, PlaySessionParams eventCallback4) {
    }

    @Override
    public void onTagEvent(String str) {
    }

    @Override
    public void onValueEvent(String str, PlayError playError, PlaySessionParams eventCallback4) {
    }

    @Override
    public final boolean shouldShowBanner() {
        // The banner shows only while the ultra surface view switch is off.
        return !UltraSurfaceViewSwitch.isSurfaceViewEnabled();
    }

    @Override
    public final View getView() {
        // The lazy factory must produce a View; it is built on the first call and reused after.
        return (View) this.lazyView.getValue();
    }

    public SpecFeedBannerViewHolder(FeedContext feedContext) {
        super(feedContext);
        // Both lazy values are created only when first read: the view in getView, the controller
        // in init.
        this.lazyView = LazyFactory.create(new LazyInitializer(this, 462));
        this.lazyListener = LazyFactory.create(new LazyInitializer(this, 463));
    }

    @Override
    public final void init() {
        // super.init runs first so the services are registered before the controller is read; a
        // null controller is skipped.
        super.init();
        FeedPanelController feedPanelController = (FeedPanelController) this.lazyListener.getValue();
        if (feedPanelController != null) {
            feedPanelController.setHost(this);
        }
    }

    @Override
    public final void onAttach(BaseViewHolder baseViewHolder, int i) {
        // super.onAttach runs first, so the attached flag and listeners are updated before the
        // pendant switch is recorded as on.
        super.onAttach(baseViewHolder, i);
        SpecActServiceImpl.Companion.getInstance().recordPendantSwitch(true);
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        SpecActServiceImpl.Companion.getInstance().recordPendantSwitch(false);
    }

    @Override
    public final void onStateEvent(String str, CacheInfo cacheInfo) {
        // Both arguments are ignored; any state event hides the panel.
        SpecActServiceImpl.Companion.getInstance().setPanelVisible(false);
    }

    @Override
    public final void bind(Aweme aweme, int i) {
        super.bind(aweme, i);
        // A null aweme still stores the position but leaves the panel untouched; otherwise it is
        // refreshed before being made visible.
        if (aweme != null) {
            SpecActServiceImpl.Companion.getInstance().refreshPanel();
            SpecActServiceImpl.Companion.getInstance().setPanelVisible(true);
        }
    }
}
