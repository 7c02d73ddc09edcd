/*
 * Trim listener that turns a fraction from the trimming UI into a fixed-length clip window on the
 * fragment's music segment, replays that window when a player exists, and signals a refresh;
 * onTrim only seeks.
 */
package app.feed;

import com.ss.android.ugc.aweme.creativetool.common.model.MusicSegmentInfo;
import com.ss.android.ugc.aweme.creativetool.common.model.SegmentClipInfo;
import com.ss.android.vesdklite.model.MediaInfo;

import kotlin.Unit;

public final class MusicClipTrimCallback
implements TrimListener {
    public MusicTrimFragment editor;

    public MusicClipTrimCallback(MusicTrimFragment musicTrimFragment) {
        this.editor = musicTrimFragment;
    }

    @Override
    public final void trimClip(float f) {
        // The start is f times the clip duration, and the end is the start plus the clip length.
        // Example: f = 0.25, a duration of 40000 and a length of 15000 give 10000 to 25000.
        long l = (long) (f * this.editor.getClipDurationMs());
        this.editor.segmentInfo.setTrimInfo(new SegmentClipInfo(l, this.editor.getClipLengthMs() + l, 0.0f, 0.0f, 28, (byte) 0));
        MusicTrimFragment musicTrimFragment = this.editor;
        MusicSegmentInfo musicSegmentInfo = musicTrimFragment.segmentInfo;
        // Playback updates only when a player exists. The refresh signal is sent either way.
        if (musicTrimFragment.musicPlayer != null && musicTrimFragment.musicPlayer != null) {
            MediaPlayerController player = musicTrimFragment.musicPlayer;
            MediaInfo mediaInfo = new MediaInfo();
            mediaInfo.mMediaPath = musicSegmentInfo.path;
            // The long start and end values are cast to int for MediaInfo.
            mediaInfo.mTrimIn = (int) musicSegmentInfo.getTrimInfo().start;
            mediaInfo.mTrimOut = (int) musicSegmentInfo.getTrimInfo().end;
            player.updateClip(mediaInfo);
            musicTrimFragment.musicPlayer.play();
        }
        musicTrimFragment.getViewModel().refreshData.setValue(Unit.INSTANCE);
    }

    @Override
    public final void onTrim(float f) {
        this.editor.seekTo(f);
    }
}
