/*
 * Adapts the fragment held by the LazyInitializer to ClipInfoProvider. Every call reads
 * host.value, casts it to PhotoStickerFragment and works on the object its isPrepared() returns,
 * so host.value must be set before any call.
 */
package app.feed;

import androidx.lifecycle.LiveData;

import com.ss.android.ugc.aweme.creativetool.common.model.SegmentClipInfo;

public final class PhotoStickerClipInfoProvider implements ClipInfoProvider {
    public LazyInitializer host;

    public PhotoStickerClipInfoProvider(LazyInitializer host) {
        this.host = host;
    }

    @Override public int getIndex() {
        return (int) (((PhotoStickerFragment) host.value).isPrepared()).segments.size();
    }

    @Override public void setSegment(PreviewEvent segment) {
        ((PhotoStickerFragment) host.value).isPrepared().postPreviewEvent(segment);
    }

    @Override public SegmentClipInfo getClipInfo() {
        SegmentClipInfo info = ((PhotoStickerFragment) host.value).isPrepared().editPreviewInfo.clipInfo;
        // Returns a value built by SegmentClipInfo.of from the stored start, end, volume, speed
        // and rotate, not the stored object.
        return SegmentClipInfo.of(info.start, info.end, info.volume, info.speed, info.rotate);
    }

    @Override public LiveData<PreviewEvent> getSegmentLiveData() {
        return ((PhotoStickerFragment) host.value).isPrepared().previewEvent;
    }
}
