/*
 * Provides the base muxer type and a factory that picks the concrete muxer from a MuxerType. Every
 * write, stream and lifecycle method here returns 0 or does nothing, so real output depends on the
 * subclass the factory returns. Several of those methods are synchronized on the muxer instance.
 * The fields are public and hold the parameters, readiness flags, packet counts and current time.
 */
package com.ss.android.vesdklite.editor.encode.muxer;

import app.feed.AacMuxer;
import app.feed.EncodeParams;
import app.feed.EventThread;
import app.feed.MediaMuxerWriter;
import app.feed.MuxerType;
import app.feed.ReflectInvoker;
import app.feed.WavMuxer;

import android.media.MediaFormat;

import com.ss.android.vesdklite.editor.frame.VEEncodeData;
import com.ss.android.vesdklite.listener.VEEncodeListener;

public class VEMuxer {
    public MuxerType mMuxerType = MuxerType.FFMPEG_MUXER;

    public EncodeParams mMuxerparam;
    public boolean mIsStreamReady;
    public EventThread mMessager;
    public int mAudioPacketCount;
    public int mVideoPacketCount;
    /**
     * Starts at -1 and nothing in this class changes it, so getCurrentTime returns -1 unless a
     * subclass updates it.
     */
    public long mCurrentTimeUs = -1L;

    public boolean hasVideo;
    public boolean hasAudio;

    public VEMuxer(EncodeParams param) {
        mMuxerparam = param;
    }

    public boolean mIsAudioStreamReady;
    public boolean mIsVideoStreamReady;

    /**
     * The FFmpeg case builds its muxer reflectively from a class name, passing the params to a
     * one-argument EncodeParams constructor. The other three cases construct directly, and any
     * other type yields null.
     */
    public static VEMuxer createMuxerObject(MuxerType type, EncodeParams param) {
        return switch (type) {
            case FFMPEG_MUXER -> (VEMuxer) ReflectInvoker.invoke("com.ss.android.veliteffm.encode.muxer.VEFFmpegMuxer",
                    new Class[]{EncodeParams.class},
                    new Object[]{param});
            case MEDIA_MUXER -> new MediaMuxerWriter(param);
            case WAV_MUXER -> new WavMuxer(param);
            case AAC_MUXER -> new AacMuxer(param);
            default -> null;
        };
    }

    public void prepare() {

    }

    public synchronized int createVideoStream(MediaFormat format, byte[] extraData) {
        return 0;
    }

    public int createVideoStream(byte[] extraData) {
        return 0;
    }

    public synchronized void setEncodeListener(VEEncodeListener listen) {

    }

    public synchronized int createAudioStream(MediaFormat format, byte[] extraData) {
        return 0;
    }

    public int createAudioStream(byte[] extraData) {
        return 0;
    }

    public synchronized int initMuxer(int errorFlag) {
        return 0;
    }

    public void setMuxerParam(EncodeParams param) {

    }

    public synchronized int seekMuxer(int time) {
        return 0;
    }

    public synchronized int release() {
        return 0;
    }

    /**
     * The base implementation accepts the packet without writing it and reports 0.
     */
    public synchronized int writeVideoPacket(VEEncodeData mData) {
        return 0;
    }

    public synchronized int writeAudioPacket(VEEncodeData mData) {
        return 0;
    }

    public synchronized int stopWriteVideo() {
        return 0;
    }

    public synchronized int stopWriteAudio() {
        return 0;
    }

    public synchronized int doFlush() {
        return 0;
    }

    public long getCurrentTime() {
        return mCurrentTimeUs;
    }

    /** The muxer writes on its callers' threads and has no thread of its own, so there is nothing to wait for. */
    public void waitForExit() {
    }
}
