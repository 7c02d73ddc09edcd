package com.ss.android.ugc.aweme.ad.feed.sticker;

import android.view.ViewGroup;

import app.feed.AdPlayerControl;
import app.feed.BundleEventListener;
import com.ss.android.ugc.aweme.ad.feed.lynx.AbstractFeedLynxView;

/**
 * Plain stand-in for the ad SDK's feed sticker view: the sticker template and the ad service that
 * serves it are not part of this project, so the sticker shows nothing. It names no template, so
 * AdLynxStickerHolder never starts a load, makes no Lynx view, and ignores sent events.
 */
public final class FeedAdLynxSticker extends AbstractFeedLynxView {

    public FeedAdLynxSticker(ViewGroup container, AdPlayerControl control) {
        super(container, control);
    }

    @Override
    public BundleEventListener createLynxView() {
        return null;
    }

    @Override
    public String getSchema() {
        return null;
    }

    public void onEventSent(String url) {
    }
}
