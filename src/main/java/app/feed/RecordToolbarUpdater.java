/*
 * Sets the recording screen's widgets through an action builder, choosing hideFragment or
 * hideFragmentThen for each record part. The choice depends on whether record mode is on and on
 * the page's record state. It first handles the bundle-downloading widget, then the upload, music
 * and toolbar parts. Finally, when the host service is ready and segments are not locked, it sets
 * the close button, the bottom panel and the menu from the recorded segments.
 */
package app.feed;


import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RecordToolbarUpdater extends LambdaBase implements Function1<ActionBuilder, Object> {
    public RecordLogicFragment recordPage;
    public boolean recordMode;

    public RecordToolbarUpdater(RecordLogicFragment recordPage, boolean recordMode) {
        super(1);
        this.recordPage = recordPage;
        this.recordMode = recordMode;
    }

    @Override
    public Object invoke(ActionBuilder operations) {
        // Widgets are registered only when a download is pending and record mode is on; in every
        // other case hideFragment is applied to the downloading widget.
        if (RecordLogicFragment.isDownloadPending() && this.recordMode) {
            RecordLogicFragment.registerWidgets(operations);
        } else {
            operations.hideFragment(PropPanelType.BundleDownloadingWidget.name());
        }
        if (this.recordMode) {
            // The upload button gets hideFragmentThen only when no custom minimum duration is set,
            // music is not locked and uploads are not limited.
            if (!this.recordPage.getRecordState().hasCustomMinDuration() && !this.recordPage.getRecordState().isMusicLocked()
                    && !this.recordPage.getRecordState().isUploadLimited()) {
                operations.hideFragmentThen(RecordPart.RecordUploadBtn.name(), null);
            }

            if (!this.recordPage.getRecordState().isMusicLocked()) {
                operations.hideFragmentThen(RecordPart.RecordMusic.name(), null);

            }
            operations.hideFragmentThen(RecordPart.RecordToolbar.name(), null);

        } else {
            // Outside record mode, all four parts, including the delete button, get hideFragment.
            operations.hideFragment(RecordPart.RecordUploadBtn.name());
            operations.hideFragment(RecordPart.RecordMusic.name());
            operations.hideFragment(RecordPart.RecordToolbar.name());
            operations.hideFragment(RecordPart.RecordDeleteBtn.name());
        }

        boolean hostServiceReady = PostVideoUtils.isHostServiceReady();
        if (hostServiceReady && !this.recordPage.getRecordState().segmentState.isLocked()) {
            // The threshold is the custom minimum when one is set, otherwise 1000 in
            // getTotalDuration's units. For example, 800 recorded with no custom minimum leaves
            // the close button unselected.
            boolean minDurationReached = this.recordPage.getRecordState().segmentState.getTotalDuration() >= (this.recordPage.getRecordState().hasCustomMinDuration() ? this.recordPage.getRecordState().minDuration() : 1000L);
            this.recordPage.closeButton.setSelected(minDurationReached);
            boolean hasSegments = this.recordPage.getRecordState().segmentState.getCount() > 0;
            // With at least one segment, the bottom tab and upload button get hideFragment, and
            // the menu goes INVISIBLE, keeping its space.
            if (hasSegments) {


                if (!this.recordPage.getRecordState().isDeleteHidden()) {
                    this.recordPage.closeButton.setVisibility(View.VISIBLE);
                    operations.hideFragmentThen(RecordPart.RecordDeleteBtn.name(), null);
                }

                this.recordPage.bottomPanel.setVisibility(View.VISIBLE);
                this.recordPage.bottomMenuViewModel().setMenuVisibility(View.INVISIBLE);
                operations.hideFragment(RecordPart.RecordBottomTab.name());

                operations.hideFragment(RecordPart.RecordUploadBtn.name());
            } else {
                // With no segments, the bottom tab and menu are restored when enabled, the close
                // button becomes GONE and the delete button gets hideFragment.
                this.recordPage.bottomPanel.setVisibility(View.VISIBLE);
                if (this.recordPage.isBottomTabEnabled()) {
                    operations.hideFragmentThen(RecordPart.RecordBottomTab.name(), null);

                }

                if (this.recordPage.getRecordState().isBottomMenuEnabled()) {
                    this.recordPage.bottomMenuViewModel().setMenuVisibility(View.VISIBLE);
                }

                this.recordPage.closeButton.setVisibility(View.GONE);
                operations.hideFragment(RecordPart.RecordDeleteBtn.name());
                if (!this.recordPage.getRecordState().hasCustomMinDuration() && !this.recordPage.getRecordState().isMusicLocked()) {
                    // In this branch, an upload limit that has not yet been reached still lets the
                    // upload button get hideFragmentThen.
                    if (!this.recordPage.getRecordState().isUploadLimited() || !this.recordPage.getRecordState().isLimitReached()) {

                        operations.hideFragmentThen(RecordPart.RecordUploadBtn.name(), null);

                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
