/*
 * Forwards segment list events to the ClipSegmentLayout held as the host's captured target. Moves
 * swap two entries of the segment list, and reset goes to the controller. Turning selection on
 * rebuilds the clip editor from the summed segment durations. Updating a segment marks it pending,
 * refreshes the toolbar and clip editor, and shows or hides a bottom tool panel based on config
 * and music and length checks. The panel is built on first need and reused afterwards. Every
 * update ends by releasing and hiding the controller.
 */
package app.feed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ss.android.ugc.aweme.creativetool.common.model.SegmentClipInfo;
import com.ss.android.ugc.aweme.creativetool.common.model.VideoSegmentInfo;
import com.zhiliaoapp.musically.tg.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class SegmentEditorCallback implements SegmentListener {
    public LazyInitializer host;

    public SegmentEditorCallback(LazyInitializer host) {
        this.host = host;
    }

    @Override
    public final void onReset() {
        ((ClipSegmentLayout) this.host.capturedTarget).controller.reset();
    }

    @Override
    public final void onSegmentMoved(int i, int i2) {
        // Both indexes must fall inside the list, or the call is ignored. The move is a swap:
        // moving 0 to 2 in [A, B, C] gives [C, B, A], not [B, C, A].
        if (i >= 0 && i < ((ClipSegmentLayout) this.host.capturedTarget).segmentList.size() && i2 >= 0 && i2 < ((ClipSegmentLayout) this.host.capturedTarget).segmentList.size()) {
            VideoSegmentInfo moved = ((ClipSegmentLayout) this.host.capturedTarget).segmentList.get(i);
            ((ClipSegmentLayout) this.host.capturedTarget).segmentList.set(i, ((ClipSegmentLayout) this.host.capturedTarget).segmentList.get(i2));
            ((ClipSegmentLayout) this.host.capturedTarget).segmentList.set(i2, moved);
        }
    }

    @Override
    public final void onSegmentUpdated(int index, VideoSegmentInfo videoSegmentInfo) {
        ((ClipSegmentLayout) this.host.capturedTarget).pendingSegment = videoSegmentInfo;
        // Every later step works on this one layout, read after pendingSegment is set.
        ClipSegmentLayout clipSegmentLayout = (ClipSegmentLayout) this.host.capturedTarget;
        int i = videoSegmentInfo.getClipInfo().rotate;
        clipSegmentLayout.toolbarView.onIndexedStateChange(true, i);
        clipSegmentLayout.toolbarView.onFinished(true);
        clipSegmentLayout.clipEditorView.onSegmentClipped(videoSegmentInfo, videoSegmentInfo.getClipInfo(), clipSegmentLayout.segmentList, true);
        boolean z = false;
        // The panel is eligible only with a music segment, at least two segments and summed
        // lengths above 1000. For example, two segments of 400 and 500 sum to 900 and leave the
        // panel off.
        if (clipSegmentLayout.editState.editPreviewInfo.musicSegment != null && clipSegmentLayout.segmentList.size() > 1 && VideoSegmentUtils.sumLengths(clipSegmentLayout.segmentList) > 1000) {
            z = true;
        }
        if (clipSegmentLayout.config.showMenu && z) {
            // listener stays null until the first eligible update. It is then created once, added
            // to clipContainer and filled with items.
            if (clipSegmentLayout.listener == null) {
                ToolPanel panel = new ToolPanel(clipSegmentLayout.hostContext, (byte) 0);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.topMargin = PixelRoundingUtils.toPx(ValueWrapper.wrap(Integer.valueOf(16)));
                panel.setLayoutParams(layoutParams);
                clipSegmentLayout.listener = panel;
                clipSegmentLayout.listener.setItemClickListener(clipSegmentLayout.interactionListener);
                ViewGroup viewGroup = clipSegmentLayout.clipContainer;
                ToolbarView addedToolbar = clipSegmentLayout.listener;
                Objects.requireNonNull(addedToolbar, "");
                viewGroup.addView((View) addedToolbar);
                ToolbarView toolbar = clipSegmentLayout.listener;
                // Items 0 and 3 are always present, while 1, 2 and 4 follow showReplace,
                // showRotate and showCopy, giving the order 0, 1, 2, 4, 3 minus unflagged ones.
                // These flags are read only when the panel is first built.
                List<ClipBottomToolbarItem> arrayList = new ArrayList<>();
                arrayList.add(new ClipBottomToolbarItem(0, clipSegmentLayout.hostContext.getResources().getString(R.string.d5u), R.raw.icon_arrow_circle_fill, false, 24));
                if (clipSegmentLayout.config.showReplace) {
                    arrayList.add(new ClipBottomToolbarItem(1, clipSegmentLayout.hostContext.getResources().getString(R.string.e_o), R.drawable.acz, clipSegmentLayout.config.showReplace, 16));
                }
                if (clipSegmentLayout.config.showRotate) {
                    arrayList.add(new ClipBottomToolbarItem(2, clipSegmentLayout.hostContext.getResources().getString(R.string.d5t), R.raw.icon_arrow_turn_right_rectangle, clipSegmentLayout.config.showRotate, 16));
                }
                if (clipSegmentLayout.config.showCopy) {
                    arrayList.add(new ClipBottomToolbarItem(4, clipSegmentLayout.hostContext.getResources().getString(R.string.dum), R.drawable.a5o, false, 24));
                }
                arrayList.add(new ClipBottomToolbarItem(3, clipSegmentLayout.hostContext.getResources().getString(R.string.d1d), R.raw.icon_trash_bin_fill, false, 24));
                toolbar.setData(arrayList);
            }
            clipSegmentLayout.listener.setSelectedItem(true, videoSegmentInfo.getClipInfo().rotate);
            // Item 0 is enabled only when the segment has music sync clip info.
            clipSegmentLayout.listener.setItemEnabled(0, videoSegmentInfo.getMusicSyncClipInfo() != null);
            clipSegmentLayout.toolbarView.onIndexedStateChange(false, videoSegmentInfo.getClipInfo().rotate);
        } else {
            // When not eligible, an existing panel is only deselected and stays in the container.
            ToolbarView toolbar = clipSegmentLayout.listener;
            if (toolbar != null) {
                toolbar.setSelectedItem(false, 0);
            }
        }
        clipSegmentLayout.controller.release();
        clipSegmentLayout.controller.setVisible(false);
    }

    @Override
    public final void setSelectable(boolean z) {
        if (z) {
            // Selection on rebuilds the clip from 0 and the summed durations of all segments;
            // selection off does nothing.
            SegmentClipInfo clipInfo = new SegmentClipInfo(0L, VideoSegmentUtils.sumDurations(((ClipSegmentLayout) this.host.capturedTarget).segmentList), 0.0f, 0.0f, 28, (byte) 0);
            ((ClipSegmentLayout) this.host.capturedTarget).clipEditorView.onSegmentsChanged(((ClipSegmentLayout) this.host.capturedTarget).segmentList, true, clipInfo);
        }
    }
}
