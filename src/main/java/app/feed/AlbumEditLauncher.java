/*
 * Turns a finished media pick into an edit session: it clears the view model's pending flag,
 * builds an EditContext from the picked media and the view model's record context, and opens the
 * edit preview or the regular edit page.
 */
package app.feed;

import androidx.fragment.app.FragmentActivity;
import com.ss.android.ugc.aweme.creativetool.common.model.MusicSegmentInfo;
import com.ss.android.ugc.aweme.creativetool.edit.EditContext;
import com.ss.android.ugc.aweme.creativetool.media.MediaModel;
import com.ss.android.ugc.aweme.creativetool.record.RecordContext;

import java.util.ArrayList;
import java.util.List;

public final class AlbumEditLauncher implements MediaLoadCallback {
    public CreativeViewModel viewModel;

    public AlbumEditLauncher(CreativeViewModel creativeViewModel) {
        this.viewModel = creativeViewModel;
    }

    @Override
    public final void onStart() {
        this.viewModel.pendingFlag.setValue(Boolean.valueOf(false));
    }

    @Override
    public final void onResult(int n, List<MediaModel> list, FragmentActivity hostActivity, String string) {
        this.viewModel.pendingFlag.setValue(Boolean.valueOf(false));
        // recordContext is read without a null check, so it must be set before onResult runs.
        RecordContext recordContext = this.viewModel.recordContext;
        MusicSegmentInfo musicSegmentInfo = this.viewModel.getMusicSegmentValue();
        // Passes the result of copy() on the current segment, or null when no music segment is
        // set.
        MusicSegmentInfo segmentCopy = musicSegmentInfo != null ? musicSegmentInfo.copy() : null;
        EditContext editContext = EditContextFactory.createEditContext(n, list, recordContext.creativeInfo, recordContext.baseMobParams, recordContext.externalContext, segmentCopy, null, null, null, recordContext.publishSetting, new ArrayList<>());
        // The preview page opens only when all three checks pass; in any other case openEdit runs.
        if (CapabilityChecker.isAvailable() && editContext.creativeInfo.originalMode == 3 && editContext.previewInfo.imageAlbumData != null) {
            CreativeServicesHolder.defaultService.getNavigator().openEditPreview(hostActivity, editContext, false);
            return;
        }
        CreativeServicesHolder.defaultService.getNavigator().openEdit(hostActivity, editContext, false);
    }
}
