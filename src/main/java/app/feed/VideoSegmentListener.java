/*
 * Bridges tool panel events to a ClipSegmentLayout. Most events act on the editor's controller or
 * clip editor and then forward to onChangedCallback when one is set. onCancel refuses with a toast
 * when one or fewer segments remain, and otherwise asks for confirmation in a bottom sheet showing
 * the pending segment's duration. onCheckedChange, onDismiss and onVisibilityChange act on the
 * editor only and do not forward.
 */
package app.feed;

import com.ss.android.ugc.aweme.creativetool.common.model.VideoSegmentInfo;
import com.zhiliaoapp.musically.tg.R;
import kotlin.jvm.functions.Function1;

public final class VideoSegmentListener implements EditToolPanelListener {
    public final ClipSegmentLayout editor;

    public VideoSegmentListener(ClipSegmentLayout segmentEditorView) {
        this.editor = segmentEditorView;
    }

    @Override
    public final void onCancel() {
        // The callback hears the cancel before the segment count check, so it is notified even
        // when the toast stops the flow.
        EditToolPanelListener callback = this.editor.onChangedCallback;
        if (callback != null) {
            callback.onCancel();
        }
        if (this.editor.segmentList.size() <= 1) {
            AnchoredPopupToastBuilder toastBuilder = new AnchoredPopupToastBuilder(this.editor.hostContext);
            toastBuilder.setTextRes(R.string.d53);
            toastBuilder.show();
            return;
        }
        VideoSegmentInfo info = this.editor.pendingSegment;
        // The clip duration is divided by 1000 for the message; for example, 2500 becomes 2.5, and
        // no pending segment shows 0.0.
        String string = this.editor.getResources().getString(R.string.d52, Float.valueOf((info != null ? info.getClipDuration() : 0L) / 1000.0f));
        BottomSheetBuilder builder = new BottomSheetBuilder(this.editor.hostContext);
        builder.setMessageText(string);
        ButtonRowSectionKt.withButtonRow(builder, (Function1) new ActionBindingHandler(this, 105));
        builder.cancelable = true;
        new BottomSheet(builder).getDialog().show();
    }

    @Override
    public final void onItemClick(int i) {
        this.editor.clipEditorView.seekTo(i);
        EditToolPanelListener callback = this.editor.onChangedCallback;
        if (callback != null) {
            callback.onItemClick(i);
        }
    }

    @Override
    public final void onToggle(boolean z) {
        if (z) {
            // Resuming uses the pending segment's speed, or 1.0 when nothing is pending.
            this.editor.controller.setSpeed(this.editor.pendingSegment != null ? this.editor.pendingSegment.getSpeed() : 1.0f);
        } else {
            this.editor.controller.pause();
        }
        EditToolPanelListener callback = this.editor.onChangedCallback;
        if (callback != null) {
            callback.onToggle(z);
        }
    }

    @Override
    public final void onConfirm() {
        if (this.editor.pendingSegment != null) {
            // indexOf gives -1 when the pending segment is no longer in the list, and that value
            // is passed on unchanged.
            this.editor.controller.setSelectedIndex(this.editor.segmentList.indexOf(this.editor.pendingSegment));
        }
        EditToolPanelListener callback = this.editor.onChangedCallback;
        if (callback != null) {
            callback.onConfirm();
        }
    }

    @Override
    public final void onCheckedChange(boolean z) {
        this.editor.refreshSegments(true);
        // Segments are refreshed first. A null or removed pending segment gives index -1 for the
        // timeline.
        this.editor.timelineView.onSegmentSelected(this.editor.segmentList.indexOf(this.editor.pendingSegment));
    }

    @Override
    public final void onDismiss() {
        this.editor.requestClose();
    }

    @Override
    public final void onVisibilityChange(boolean z) {
        this.editor.controller.setPlaying(z);
    }
}
