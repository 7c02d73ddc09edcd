package app.feed;

import android.media.MediaFormat;

import com.ss.android.vesdklite.editor.encode.muxer.VEMuxer;
import com.ss.android.vesdklite.editor.encode.param.VECompileSetting;
import com.ss.android.vesdklite.editor.frame.VEEncodeData;
import com.ss.android.vesdklite.editor.frame.VEFrameLite;

/**
 * Every hook is a no-op returning 0 and the track adders return -1, so subclasses override only
 * what they use.
 */
public class EncoderBase {
    public EventThread velThread;
    public EncodeParams params;
    public int frameRate = 12;
    public VECompileSetting compileSetting;
    public boolean videoEos;
    public boolean audioEos;
    public boolean running;
    public VEMuxer mediaInfo;
    /** The writer's output mode; 64 is a compile that keeps the source file unchanged (CompileFinishTask). */
    public int mode;

    public EncoderBase(VECompileSetting compileSetting, int frameRate) {
        // Zero keeps the default of 12 frames per second.
        if (frameRate != 0) {
            this.frameRate = frameRate;
        }
        this.compileSetting = compileSetting;

        params = new EncodeParams();
        params.width = compileSetting.mVideoRes.mWidth;
        params.height = compileSetting.mVideoRes.mHeight;
        params.path = compileSetting.path;
        params.userMetaData = compileSetting.mUserMetaData;
        params.remuxCodecType = compileSetting.remuxCodecType;
        // The remux size overrides the output size only when remux is on and that size is valid.
        if (compileSetting.isRemux && compileSetting.mRemuxRes.isValid()) {
            params.width = compileSetting.mRemuxRes.mWidth;
            params.height = compileSetting.mRemuxRes.mHeight;
        }
    }

    /**
     * Leaves compileSetting null; only the path is set.
     */
    public EncoderBase(String path) {
        this.params = new EncodeParams();
        params.path = path;
    }

    public int onStart(int faceBeauty) {
        return 0;
    }

    public int onSize(int width, int height) {
        return 0;
    }

    public int onPacket(EglCore input) {
        return 0;
    }

    public int onMetadata(AudioFrame input) {
        return 0;
    }

    public int addVideoTrack(MediaFormat format) {
        return -1;
    }

    public int writeVideoData(VEEncodeData data) {
        return 0;
    }

    public int writeVideoDataWithFormat( VEEncodeData data, MediaFormat outFormat) {
        return 0;
    }

    public int writeVideoDataEx( VEEncodeData data, boolean eos, MediaFormat newFormat, boolean isHDR) {
        return 0;
    }

    public int encodeFrame(VEFrameLite frame) {
        return 0;
    }

    public void release() {
    }

    public int flush() {
        return 0;
    }

    public int addAudioTrack(MediaFormat format) {
        return -1;
    }

    public int writeAudioData(VEEncodeData data) {
        return 0;
    }

    public int closeOutput() {
        return 0;
    }

    public int getProgress() {
        return 0;
    }

    /**
     * Flush precedes closeOutput, and running drops only after both; their results are ignored.
     */
    public final int stop() {
        flush();
        closeOutput();
        running = false;
        return 0;
    }

    public final boolean isFinished() {
        // Without muxer info nothing is pending; otherwise each present stream must have reached
        // end of stream.
        if (mediaInfo == null) {

            return true;
        }
        boolean audioFinished = true;
        boolean videoFinished = true;
        if (mediaInfo.hasAudio) {
            audioFinished = audioEos;
        }
        if (mediaInfo.hasVideo) {
            videoFinished = videoEos;
        }
        return audioFinished && videoFinished;
    }

    public int getErrorCode() {
        return -105;
    }
}
