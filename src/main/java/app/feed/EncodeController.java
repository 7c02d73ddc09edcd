/*
 * Encodes an edit into an output. It picks the video and audio clip for a player time from the
 * session's source table, opens a track reader on each, and passes audio and video frames to the
 * writer, reporting progress and failures through the session's event callback. Most helpers are
 * static, take the controller as a parameter, and read and write its public fields directly.
 * frameSignal is the handoff point: waitForFrame blocks on it and setError releases it. stop marks
 * the state STOPPED, waits for the encode thread, then stops the watermark controller.
 */
package app.feed;

import com.ss.android.vesdklite.editor.frame.VEFrameLite;
import com.ss.android.vesdklite.log.LELogcat;

import java.util.ArrayList;
import java.util.concurrent.Semaphore;

public final class EncodeController {
    public MediaTrackReader audioTrackReader;
    public int audioTrackIndex = -1;
    public long audioOffset;
    public FrameSource frameSource;
    public long audioOffsetAdjusted;
    public MediaClip audioSource;

    public MediaTrackReader videoTrackReader;
    public int videoTrackIndex = -1;
    public long videoOffset;
    public long videoOffsetAdjusted;
    public MediaClip videoSource;

    public VideoRiskInfo callbackHolder;
    public EncodeSession encodeSession;
    public long durationUs;
    public WatermarkController resourceReleaser;
    public TextureManager renderContext;
    public EncoderBase writer;
    public Thread encodeThread;
    public MediaEngineState state = MediaEngineState.NOTHING;

    /**
     * Starts with no permits, so waitForFrame blocks until a permit is released, for example the
     * two released by setError.
     */
    public final Semaphore frameSignal = new Semaphore(0);
    public final Semaphore stopSignal = new Semaphore(0);
    public int errorCode;

    public EglCore eglContext;
    public VideoInput muxer;
    public CompileParams compileParams;

    /**
     * Creates the session and stores one TextureManager in both renderContext and the session's
     * renderEnv, so both fields refer to the same object.
     */
    public EncodeController() {
        state = MediaEngineState.IDLE;
        encodeSession = new EncodeSession();
        TextureManager manager = renderContext = DecoderPoolFactory.create();
        encodeSession.renderEnv = manager;
    }

    /**
     * Logs the message, then releases two frameSignal permits so up to two threads blocked in
     * waitForFrame wake, then records ERROR and the code.
     */
    public static void setError(EncodeController compiler, int code, String message) {
        LELogcat.Log(4, "VEEncodeController", message);
        compiler.frameSignal.release(2);
        compiler.state = MediaEngineState.ERROR;
        compiler.errorCode = code;
    }

    public static void writeAudioFrame(EncodeController compiler, AudioFrame frame) {
        // A negative result from the writer is reported as an error event carrying that result;
        // the frame is not retried.
        int result = compiler.writer.onMetadata(frame);
        if (result < 0) {
            LELogcat.Log(4, "VEEncodeController", "writeAudioFrame failed!!! ret: ".concat(String.valueOf(result)));
            compiler.encodeSession.eventCallback.onEvent(8194, result, 0.0F, "write audio frame failed!");
        }
    }

    public static void writeVideoFrame(EncodeController compiler, VEFrameLite frame) {
        int result = compiler.writer.encodeFrame(frame);
        // The texture is recycled right after the encode call, whether or not the write succeeded.
        compiler.encodeSession.renderEnv.recycleTexture(frame.mTexture);
        if (result < 0) {
            LELogcat.Log(4, "VEEncodeController", "writeVideoFrame failed!!! ret: ".concat(String.valueOf(result)));
            compiler.encodeSession.eventCallback.onEvent(8194, result, 0.0F, "write video frame failed!");
            return;
        }
        // Progress is the frame timestamp over the total duration, e.g. pts 2,500,000 with
        // durationUs 10,000,000 gives 0.25.
        float progress = frame.mPts * 1.0F / compiler.durationUs;
        compiler.encodeSession.eventCallback.onEvent(4105, 0, progress, "compile_progress");
    }

    /**
     * Looks up the video clip covering playerTime; on a miss videoSource keeps its previous value
     * and false is returned.
     */
    public static boolean findVideoSource(EncodeController compiler, long playerTime) {
        EncodeSession encodeSession = compiler.encodeSession;
        MediaClip media = encodeSession.sourceTable.findVideoClipByTime(playerTime);
        if (media == null) {
            return false;
        }
        compiler.videoSource = media;
        return true;
    }

    public static boolean findAudioSource(EncodeController compiler, long playerTime) {
        ArrayList<MediaClip> clips = compiler.encodeSession.sourceTable.findAudioClipsByTime(playerTime);
        // Only the first clip is used when several audio clips cover playerTime; an empty list or
        // a null first entry returns false and leaves audioSource unchanged.
        if (clips.size() <= 0) {
            return false;
        }
        MediaClip media = clips.get(0);
        if (media == null) {
            return false;
        }
        compiler.audioSource = media;
        return true;
    }

    /**
     * Requires audioSource to be set, as by a successful findAudioSource; picks the first track
     * whose mime starts with audio/ when none is preset, seeks, and swaps the reader in, releasing
     * the previous reader's extractor.
     */
    public static void prepareAudioTrack(EncodeController compiler) {
        MediaTrackReader extractor = new MediaTrackReader(compiler.audioSource.openFileDescriptor());
        if (extractor.trackIndex == -1) {
            extractor.trackIndex = MediaTrackReader.findTrackByMime(extractor, "audio/");
        }
        if (extractor.trackIndex != -1) {
            extractor.extractor.selectTrack(extractor.trackIndex);
        }
        compiler.audioTrackIndex = extractor.trackIndex;
        // With no audio track the negative index is stored and the previous reader stays in place.
        if (compiler.audioTrackIndex < 0) {
            LELogcat.Log(2, "VEEncodeController", "no audio track");
            return;
        }
        // Seeks to the larger of slowMotionStart minus audioOffset and the clip's trimmedDuration,
        // and only when that is positive; e.g. 5000 - 2000 against 1000 seeks to 3000.
        long timestamp = Math.max(compiler.encodeSession.sourceTable.slowMotionStart - compiler.audioOffset, compiler.audioSource.trimmedDuration);
        if (timestamp > 0L) {
            extractor.seekTo(timestamp);
        }
        if (compiler.audioTrackReader != null) {
            compiler.audioTrackReader.extractor.release();
        }
        compiler.audioTrackReader = extractor;
        compiler.audioOffsetAdjusted = compiler.audioOffset;
        // A nonzero offset gets 45 added; a zero offset stays 0.
        if (compiler.audioOffset != 0L) {
            compiler.audioOffsetAdjusted += 45L;
        }
    }

    /**
     * Same steps as prepareAudioTrack for the video clip, except the seek subtracts the clip's
     * startTime rather than videoOffset.
     */
    public static void prepareVideoTrack(EncodeController compiler) {
        MediaTrackReader extractor = new MediaTrackReader(compiler.videoSource.openFileDescriptor());
        if (extractor.selectedTrack == -1) {
            extractor.selectedTrack = MediaTrackReader.findTrackByMime(extractor, "video/");
        }
        if (extractor.selectedTrack != -1) {
            extractor.extractor.selectTrack(extractor.selectedTrack);
        }
        compiler.videoTrackIndex = extractor.selectedTrack;
        if (compiler.videoTrackIndex < 0) {
            LELogcat.Log(2, "VEEncodeController", "no video track");
            return;
        }
        long timestamp = Math.max(compiler.encodeSession.sourceTable.slowMotionStart - compiler.videoSource.startTime, compiler.videoSource.trimmedDuration);
        if (timestamp > 0L) {
            extractor.seekTo(timestamp);
        }
        if (compiler.videoTrackReader != null) {
            compiler.videoTrackReader.extractor.release();
        }
        compiler.videoTrackReader = extractor;
        compiler.videoOffsetAdjusted = compiler.videoOffset;
        if (compiler.videoOffset != 0L) {
            compiler.videoOffsetAdjusted += 45L;
        }
    }

    /**
     * Blocks until a frame permit is available; an interrupt is printed and the method returns
     * without a permit.
     */
    public static void waitForFrame(EncodeController compiler) {
        try {
            compiler.frameSignal.acquire();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * The relay becomes the session's event callback that the write methods report through.
     */
    public final void setListener(NativeCallback listener) {
        encodeSession.eventCallback = new NativeCallbackRelay(listener);
    }

    /**
     * Returns -105 when already STOPPED, otherwise 0 once the encode thread has ended.
     */
    public final int stop() {
        LELogcat.Log(2, "VEEncodeController", "stop controller...");
        // already stopped
        if (state == MediaEngineState.STOPPED) {
            return -105;
        }
        // State changes before the join; join blocks until the encode thread ends, and only then
        // is the watermark controller stopped.
        state = MediaEngineState.STOPPED;
        Thread thread = encodeThread;
        if (thread != null) {
            try {
                thread.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        WatermarkController releaser = resourceReleaser;
        if (releaser != null) {
            releaser.stop();
        }
        return 0;
    }
}
