/*
 * An ItemListProvider whose primary list is PreloadRangeUtilsKt's fallback ranges and whose
 * secondary list comes from that class's default secondary-list helper, applied to this provider.
 */
package com.ss.android.ugc.aweme.video.preload;

import app.feed.ItemListProvider;

import java.util.List;

public final class FallbackPreloadRangeListProvider implements ItemListProvider {
    @Override
    public List getPrimaryList() {
        return com.ss.android.ugc.aweme.video.preload.api.PreloadRangeUtilsKt.getFallbackRanges();
    }

    @Override
    public List getSecondaryList() {
        return com.ss.android.ugc.aweme.video.preload.api.PreloadRangeUtilsKt.$default$getSecondaryList(this);
    }
}
