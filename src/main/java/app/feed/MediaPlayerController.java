/*
 * Drives audio playback through a FrameSource thread and an AudioRenderThread that share one
 * EncodeSession. The constructor wires that session to the track table, a 10-slot audio frame
 * queue and an AudioPlayerListener. start creates each thread once and prepares both. play, pause
 * and seek update the controller state and pass the call to whichever threads exist, and stop
 * releases and joins them. updateClip copies new trim values from a MediaInfo into the matching
 * clip and seeks. state is a plain field with no locking.
 */
package app.feed;

import com.ss.android.vesdklite.log.LELogcat;
import com.ss.android.vesdklite.model.MediaInfo;

import java.util.concurrent.LinkedBlockingQueue;

public final class MediaPlayerController {

    public MediaEngineState          state         = MediaEngineState.NOTHING;
    public SourceTable        trackList;
    public AudioSourceInfo       clipSource;
    public EncodeSession         eventQueueHolder;
    public MediaEngineEventCallback       listener;
    public LinkedBlockingQueue<AudioFrame> pendingQueue;
    public FrameSource videoPlayer;
    public AudioRenderThread audioPlayer;
    public boolean                looping;

    public MediaPlayerController() {
        this.listener = new AudioPlayerListener(this);
        // A capacity of 10 limits how many audio frames can wait in the shared session.
        this.pendingQueue = new LinkedBlockingQueue<>(10);
        this.eventQueueHolder = new EncodeSession();
        this.trackList = new SourceTable();
        this.eventQueueHolder.sourceTable = trackList;
        this.eventQueueHolder.audioFrameQueue = pendingQueue;
        this.eventQueueHolder.eventCallback = listener;

        this.state = MediaEngineState.IDLE; // State: Idle
    }

    public final int start() {

        // Threads are created and started only on the first start. Later calls reuse them and just
        // send another prepare.
        if (videoPlayer == null) {
            videoPlayer = new FrameSource();
            videoPlayer.engineResource = eventQueueHolder;
            videoPlayer.setDecodeMode(DecodeType.VE_DECODE_PLAY_VIDEO);
            videoPlayer.start();
        }

        videoPlayer.prepare();

        if (audioPlayer == null) {
            audioPlayer = new AudioRenderThread();
            audioPlayer.context = eventQueueHolder;
            audioPlayer.start();
        }

        audioPlayer.prepare();

        return 0;
    }

    public final int stop() {

        LELogcat.Log(2, "VEAudioPlayer", "stop controller...");

        // A second stop with no threads left returns -105 without touching anything.
        if (state == MediaEngineState.STOPPED && videoPlayer == null && audioPlayer == null) {
            return -105;
        }

        state = MediaEngineState.STOPPED;

        try {
            // Video is released and joined before audio. Each join waits for that thread's loop to
            // exit, and the field is nulled so a later start creates a fresh thread.
            if (videoPlayer != null) {
                videoPlayer.release();
                videoPlayer.join();
                videoPlayer = null;
            }

            if (audioPlayer != null) {
                // The audio thread gets stopTrack before its release command.
                audioPlayer.stopTrack();
                audioPlayer.release();
                audioPlayer.join();
                audioPlayer = null;
            }

            state = MediaEngineState.STOPPED;

            LELogcat.Log(3, "VEAudioPlayer", "used mediacodec count = " + CodecBlockBudget.usedCodecCount);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        return 0;
    }

    public final int play() {

        LELogcat.Log(2, "VEAudioPlayer", "play controller...");

        if (eventQueueHolder == null) {
            LELogcat.Log(4, "VEAudioPlayer", "engine is destroyed!!!");
            return -1;
        }

        // A repeated play while STARTED does nothing, so the threads get no duplicate START
        // commands.
        if (state == MediaEngineState.STARTED) {
            return 0;
        }

        eventQueueHolder.running = true;
        state = MediaEngineState.STARTED;

        if (videoPlayer != null) {
            videoPlayer.play();
        }

        if (audioPlayer != null) {
            audioPlayer.play();
        }

        return 0;
    }

    public final int pause() {

        LELogcat.Log(2, "VEAudioPlayer", "pause controller...");

        if (state == MediaEngineState.PAUSED) {
            return 0;
        }

        state = MediaEngineState.PAUSED;

        // Audio is paused before video, the reverse of the order play uses.
        if (audioPlayer != null) {
            audioPlayer.pause();
        }

        if (videoPlayer != null) {
            videoPlayer.pause();
        }

        return 0;
    }

    public final int seek(long timestamp, EngineSeekState seekType) {

        // Seek is refused with -105 after stop. In any other state both threads get the same
        // timestamp and seek type, audio first.
        if (state == MediaEngineState.STOPPED) {
            return -105;
        }

        state = MediaEngineState.SEEKING;

        if (audioPlayer != null) {
            audioPlayer.seek(timestamp, seekType);
        }

        if (videoPlayer != null) {
            videoPlayer.seek(timestamp, seekType);
        }

        return 0;
    }

    public final int updateClip(MediaInfo sprite) {
        AudioSourceInfo clip = (AudioSourceInfo) clipSource;
        // Returns -1 when no clip source has been set.
        if (clip == null) {
            return -1;
        }

        applyTrim(clip, sprite);
        SourceTable table = trackList;
        // Only the first clip in track (0, 1) whose path equals the source path is updated. If
        // none match, the table is unchanged but the seek below still runs.
        Track track = table.getTrack(0, 1);
        int id = track.clips.size();

        for (int i = 0; i < id; ++i) {
            MediaClip source = track.clips.get(i);
            if (source.path.equals(clip.path)) {
                SourceTable.setupClipFromInfo(source, clip);
                table.setTimeRange(source.startTime, source.endTime);
                break;
            }
        }

        // applyTrim has just set startOffset to 0, so unless setupClipFromInfo changes it, this
        // seeks to the clip start.
        seek(clip.startOffset, EngineSeekState.TE_ENGINE_LAST_SEEK);
        return 0;
    }

    /**
     * Example: mTrimIn 1000 and mTrimOut 5000 give trimmedDuration and playbackLength 4000, with
     * startOffset reset to 0. speed is copied but does not change the length.
     */
    public static void applyTrim(AudioSourceInfo timeline, MediaInfo sprite) {
        timeline.trimIn = sprite.mTrimIn;
        timeline.trimOut = sprite.mTrimOut;
        timeline.trimmedDuration = sprite.mTrimOut - sprite.mTrimIn;
        timeline.startOffset = 0;
        timeline.playbackLength = timeline.trimmedDuration;
        timeline.speed = sprite.mSpeed;
    }
}
