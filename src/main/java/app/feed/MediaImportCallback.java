/*
 * Handles media picked from the edit page. It builds a new EditContext from the picked media using
 * the page's current creativeInfo and mobParams, then either opens a new edit screen or adds the
 * media to the current page.
 */
package app.feed;

import androidx.fragment.app.FragmentActivity;
import com.ss.android.ugc.aweme.creativetool.clips.model.ClipVideoResult;
import com.ss.android.ugc.aweme.creativetool.common.model.VideoSegmentInfo;
import com.ss.android.ugc.aweme.creativetool.edit.ClipConfig;
import com.ss.android.ugc.aweme.creativetool.edit.EditContext;
import com.ss.android.ugc.aweme.creativetool.media.MediaModel;

import java.util.ArrayList;
import java.util.List;

public final class MediaImportCallback implements MediaLoadCallback {
    public MediaEditFragment editPage;

    public MediaImportCallback(MediaEditFragment editPage) {
        this.editPage = editPage;
    }

    @Override
    public final void onStart() {

    }

    @Override
    public final void onResult(int fragmentType, List<MediaModel> list, FragmentActivity hostActivity, String fragmentTag) {
        // The tag is stored before branching, so both paths record it.
        editPage.pendingFragmentTag = fragmentTag;
        EditContext createEditContext = EditContextFactory.createEditContext(fragmentType, list, this.editPage.isPrepared().editContext.creativeInfo, this.editPage.isPrepared().editContext.mobParams, null, null, null, null, null, null, new ArrayList<>());
        // For draft-based creations with the feature check on, the picked media opens in a new
        // edit screen and the current page gets no clip.
        if (createEditContext.creativeInfo.isFromDraft && FeatureCheck.isEnabled()) {
            createEditContext.clipConfig = new ClipConfig(true, false, true, 0L, 8);
            CreativeServices.defaultService.getNavigator().openEdit(hostActivity, createEditContext, true);
            return;
        }
        editPage.openFragment(fragmentTag);
        List<VideoSegmentInfo> segments = createEditContext.previewInfo.segments;
        // Otherwise the fragment is opened, and one ClipVideoResult covering all preview segments
        // with their summed duration is added before the media list refreshes.
        ClipVideoResult result = new ClipVideoResult(false, 0L, VideoSegmentUtils.sumDurations(segments), true, segments, false, false, 192);
        this.editPage.addClip(result);
        editPage.refreshMediaList();
    }
}
