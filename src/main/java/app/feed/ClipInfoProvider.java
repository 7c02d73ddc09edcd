/*
 * Supplies a segment's clip info and index, and holds its current PreviewEvent, observable through
 * LiveData.
 */
package app.feed;

import androidx.lifecycle.LiveData;

import com.ss.android.ugc.aweme.creativetool.common.model.SegmentClipInfo;

public interface ClipInfoProvider {
    SegmentClipInfo getClipInfo();

    int getIndex();

    void setSegment(PreviewEvent segment);

    LiveData<PreviewEvent> getSegmentLiveData();
}
