package app.feed;

import com.ss.android.ugc.aweme.creativetool.common.model.MusicSegmentInfo;

public final class MusicSegmentTagger extends MusicSelectViewModel
{
    /**
     * The selection and load states RecordMusicFragment observes (ChangeObserver 296 and 297, which
     * have no body yet). No writer is known in the tree, so the value types are left open.
     */
    public final androidx.lifecycle.MutableLiveData<Object> selectionState = new androidx.lifecycle.MutableLiveData<>();
    public final androidx.lifecycle.MutableLiveData<Object> loadState = new androidx.lifecycle.MutableLiveData<>();

    /**
     * The clip range counts only when the experiment is on, useClipRange is set and end exceeds
     * start. Otherwise the full music duration is used. Boundaries fall to the lower tag: exactly
     * 60000 gives "video_60", exactly 15000 gives "video_15".
     */
    public static String durationTag(final MusicSegmentInfo musicSegmentInfo, final boolean useClipRange) {
        long duration;
        if (MusicExpOptimizeConfig.isMusicExpEnabled() && useClipRange && musicSegmentInfo.music.musicEndTime > musicSegmentInfo.music.musicBeginTime) {
            duration = musicSegmentInfo.music.musicEndTime - musicSegmentInfo.music.musicBeginTime;
        }
        else {
            duration = musicSegmentInfo.getMusicDuration();
        }
        String tag;
        if (duration > 60000L) {
            tag = "video_180";
        }
        else if (duration > 15000L) {
            tag = "video_60";
        }
        else {
            tag = "video_15";
        }
        return tag;
    }
}
