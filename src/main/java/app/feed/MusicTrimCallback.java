package app.feed;

import com.ss.android.vesdklite.model.MediaInfo;

/**
 * Called when the user lets go of the music trim waveform: the new start is written into the
 * segment and the player is moved to the new clip.
 */
public final class MusicTrimCallback {
    public final MusicTrimFragment fragment;

    public MusicTrimCallback(MusicTrimFragment fragment) {
        this.fragment = fragment;
    }

    public final void onTrim(float progress) {
        fragment.seekTo(progress);
        MediaPlayerController player = fragment.musicPlayer;
        if (player != null) {
            MediaInfo clip = new MediaInfo();
            clip.mMediaPath = fragment.segmentInfo.path;
            clip.mTrimIn = (int) fragment.segmentInfo.getTrimInfo().start;
            clip.mTrimOut = (int) fragment.segmentInfo.getTrimInfo().end;
            player.updateClip(clip);
            fragment.playStartTime = System.currentTimeMillis();
        }
    }
}
