/*
 * Implements the segment-controller actions for a ClipEditFragment, and every action reads or
 * changes that fragment's segments list, its view models or its tab, top and adjust views. reset
 * opens the media picker with limits worked out from the current list. setSelectedIndex opens the
 * publish flow for retaking one clip, with the music shifted to that clip's start. setPlaying
 * starts or cancels music sync. The other methods switch fragment views or post preview events.
 * Picker results come back through ClipMediaPickListener to the same cache key this constructor
 * observes.
 */
package app.feed;

import androidx.fragment.app.FragmentActivity;
import Y.ChangeObserver;

import android.view.View;

import com.ss.android.ugc.aweme.creativetool.common.model.CreativeInfo;
import com.ss.android.ugc.aweme.creativetool.common.model.ExternalContext;
import com.ss.android.ugc.aweme.creativetool.common.model.MusicSegmentInfo;
import com.ss.android.ugc.aweme.creativetool.common.model.SegmentClipInfo;
import com.ss.android.ugc.aweme.creativetool.common.model.VideoSegmentInfo;
import com.ss.android.ugc.aweme.creativetool.edit.EditContext;
import com.ss.android.ugc.aweme.creativetool.model.AVBaseMobParams;
import com.ss.android.ugc.aweme.creativetool.musicsync.MusicSyncConfig;
import com.ss.android.ugc.aweme.creativetool.publish.PublishTitleInfo;
import com.ss.android.ugc.aweme.creativetool.publish.config.PublishSetting;

import java.util.Iterator;
import java.util.List;

/**
 * SegmentController backed by a ClipEditFragment. The constructor registers observers for the add
 * and retake keys.
 */
public final class ClipActionsController implements SegmentController {

    public final ClipEditFragment fragment;

    /**
     * Both observers are registered with the fragment as owner. The first key is the one
     * ClipMediaPickListener feeds with picked media.
     */
    public ClipActionsController(ClipEditFragment presenter) {
        fragment = presenter;
        ResourceCacheHolder.cache.get("ClipVideoFragment_clickAdd").register(presenter, new ChangeObserver(this, 33));
        ResourceCacheHolder.cache.get("ClipVideoFragment_clickRetake").register(presenter, new ChangeObserver(this, 34));
    }

    @Override
    public final void reset() {
        // The first loop only answers whether any segment is a video. The second loop counts them.
        Iterator<VideoSegmentInfo> iterator = fragment.segments.iterator();
        VideoSegmentInfo firstVideo = null;
        while (iterator.hasNext()) {
            VideoSegmentInfo segment = iterator.next();
            if (segment.getMimeType().startsWith("video")) {
                firstVideo = segment;
                break;
            }
        }
        boolean hasVideo = firstVideo != null;

        int videoCount = 0;
        if (!fragment.segments.isEmpty()) {
            for (VideoSegmentInfo segment : fragment.segments) {
                // The increment only goes below zero on int overflow, and that case throws instead
                // of going on with a wrapped count.
                if (segment.getMimeType().startsWith("video") && ++videoCount < 0) {
                    MutableListUtils.throwCountOverflow();
                }
            }
        }

        // Up to 12 videos in total, minus those already in the clip list.
        int maxVideoCount = 12 - videoCount;
        // The clamp keeps the limit in 0..12. For example, 3 videos give 9, and 15 videos give -3,
        // which becomes 0.
        if (maxVideoCount > 12) {
            maxVideoCount = 12;
        } else if (maxVideoCount < 0) {
            maxVideoCount = 0;
        }

        // The media type is only set when photo/video mix is off: 1 when the list already holds a
        // video, 2 otherwise. With mix on it stays null.
        Integer mediaType = !EnablePhotoVideoMixConfig.isEnablePhotoVideoMix() ? Integer.valueOf(hasVideo ? 1 : 2) : null;

        MediaApi mediaApi = MediaApiFactory.create();
        FragmentActivity activity = fragment.getActivity();
        VideoImportChecker importChecker = new VideoImportChecker();
        // The duration cap is 60000 unless the unlimited flag is set. The remaining count is 35
        // minus every segment, images included.
        int maxDuration = FeatureConfig.isUnlimitedDuration() ? Integer.MAX_VALUE : 60000;
        int remainingCount = 35 - fragment.segments.size();
        mediaApi.selectMedia(activity,
                new MediaSelectConfig(null, importChecker, maxVideoCount, remainingCount, maxDuration, false, mediaType,
                        null, null, null, 0L, true, false, 0, false, false, null, 128929),
                new ClipMediaPickListener());
        EditEventReporter.reportCreativeEvent("clip_add", fragment.getContextVm().editContext.creativeInfo, fragment.getContextVm().editContext.mobParams);
    }

    @Override
    public final void setSpeed(float speed) {
        fragment.tabBar.setVisibility(View.VISIBLE);
        // 0.5 selects tab 0 and 2.0 selects tab 2. Any other speed selects tab 1, which is the
        // inverse of SpeedOptionListener's mapping.
        fragment.tabBar.setCurrentItem(speed != 0.5F ? (speed != 1.0F && speed == 2.0F ? 2 : 1) : 0);
    }

    @Override
    public final void setSelectedIndex(int index) {
        EditContext editVModel = fragment.getContextVm().editContext;
        CreativeNavigator navigator = CreativeServicesHolder.defaultService.getNavigator();
        FragmentActivity activity = fragment.requireActivity();

        AVBaseMobParams mobParams = editVModel.mobParams;
        CreativeInfo creativeInfo = editVModel.creativeInfo;
        ExternalContext externalContext = editVModel.externalContext;
        MusicSegmentInfo musicSegment = fragment.getEditVm().editPreviewInfo.musicSegment;

        MusicSegmentInfo retakeMusic;
        // Retaking only carries music when the preview has a music segment. The copy is edited, so
        // the preview's own segment is not changed.
        if (musicSegment != null && (retakeMusic = musicSegment.copy()) != null) {
            long musicStart = retakeMusic.getTrimInfo().start;

            // Shift the music start by the duration of the clips before the retaken one.
            List<VideoSegmentInfo> segments = fragment.segments;
            int offset = 0;
            // The offset sums the durations of the clips before index, each cast to int. For
            // example, clips of 3000 and 2000 ms with index 2 and a trim start of 1000 give a new
            // start of 6000.
            Iterator<VideoSegmentInfo> iterator = segments.subList(0, index).iterator();
            while (iterator.hasNext()) {
                offset += (int) iterator.next().getDuration();
            }

            long musicDuration = retakeMusic.getMusicDuration();
            retakeMusic.setTrimInfo(new SegmentClipInfo(musicStart + offset, musicDuration, 0.0F, 0.0F, 28, (byte) 0));
        } else {
            retakeMusic = null;
        }

        List<VideoSegmentInfo> segments = fragment.segments;
        // The other external-context fields are carried over as they are. Only the music and the
        // current segments are replaced.
        ExternalContext retakeContext = ExternalContext.of(externalContext.challenge, retakeMusic, segments, externalContext.effect,
                externalContext.duet, externalContext.prop, externalContext.editContext, externalContext.replaceMusicContext);
        
        PublishSetting publishSetting = fragment.getContextVm().editContext.publishSetting;
        PublishTitleInfo publishTitleInfo = fragment.getContextVm().editContext.publishTitleInfo;
        LambdaHandler retakeHandler = LambdaHandler.getCached(47);

        // RetakeContext carries the index, so the publish flow knows which clip is being retaken.
        navigator.openPublish(activity, mobParams, creativeInfo, retakeContext, publishSetting, publishTitleInfo,
                new RetakeContext(index, retakeHandler), null, null);
    }

    @Override
    public final void setSegment(VideoSegmentInfo segment) {
        // Removal goes by equality, and only the first match is dropped.
        fragment.segments.remove(segment);
    }

    @Override
    public final void setPlaying(boolean playing) {
        if (playing) {
            // The sync range covers the whole timeline, from 0 to the sum of all segment
            // durations. This path calls copy() on the music segment without a null check.
            long totalDuration = VideoSegmentUtils.sumDurations(fragment.segments);
            SegmentClipInfo clipInfo = new SegmentClipInfo(0L, totalDuration, 0.0F, 0.0F, 28, (byte) 0);
            MusicSegmentInfo musicSegment = fragment.getEditVm().editPreviewInfo.musicSegment.copy();
            List<VideoSegmentInfo> segments = fragment.segments;
            MusicSyncConfig syncConfig = new MusicSyncConfig(musicSegment, clipInfo, segments, 1);

            MusicSyncService syncService = MusicSyncServiceFactory.createMusicSyncService();
            if (syncService != null) {
                syncService.start(FragmentStackHelper.getModel(fragment).getContext(), syncConfig, fragment.getContextVm());
            }
            return;
        }

        // Stopping cancels sync for the current segments and then pauses the player.
        MusicSyncService syncService = MusicSyncServiceFactory.createMusicSyncService();
        if (syncService != null) {
            syncService.cancel(fragment.segments);
        }

        fragment.player.pausePlayback();
    }

    @Override
    public final void pause() {
        // Hides the speed tab bar that setSpeed shows.
        fragment.tabBar.setVisibility(View.GONE);
    }

    @Override
    public final void setVisible(boolean visibility) {
        // The tab view and the adjust view are shown in turn: one visible, the other invisible.
        if (visibility) {
            fragment.tabView.setVisibility(View.VISIBLE);
            View var2 = fragment.adjustView;

            if (var2 != null) {
                var2.setVisibility(View.INVISIBLE);
            }

            return;
        }

        fragment.tabView.setVisibility(View.INVISIBLE);
        View var6 = fragment.adjustView;

        if (var6 != null) {
            var6.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void release() {
        // The stop event is only posted while the fragment is in drag mode, which
        // ClipToolbarClickListener toggles.
        if (fragment.isDragging) {
            fragment.getEditVm().postPreviewEvent(new PreviewStopEvent((byte) 0));
        }
    }

    @Override
    public final View getView() {
        return fragment.adjustView;
    }

}
