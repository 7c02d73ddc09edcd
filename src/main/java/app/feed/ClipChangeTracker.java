package app.feed;

import com.ss.android.ugc.aweme.creativetool.common.model.SegmentClipInfo;

import kotlin.Pair;

/**
 * Tells whether the clip page holds edits not yet in the edit preview info: the player's trim
 * range or its segments differ from what the preview info holds (the same test as the discard
 * prompt of ClipEditFragment.showDiscardDialog).
 */
public final class ClipChangeTracker {
    public final ClipEditFragment fragment;

    public ClipChangeTracker(ClipEditFragment fragment) {
        this.fragment = fragment;
    }

    public final boolean hasChanges() {
        Pair<Long, Long> trimRange = fragment.player.getTrimRange();
        SegmentClipInfo clipInfo = fragment.getEditVm().editPreviewInfo.clipInfo;
        return trimRange.getFirst() != clipInfo.start || trimRange.getSecond() != clipInfo.end
                || ClipEditFragment.segmentsChanged(fragment, fragment.segments, fragment.getEditVm().editPreviewInfo.segments);
    }
}
