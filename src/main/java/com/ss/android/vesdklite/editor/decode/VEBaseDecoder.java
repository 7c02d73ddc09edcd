/*
 * Defines the base video decoder: most methods are defaults that return fixed values (a
 * placeholder frame, 0, false, the input time) or do nothing, and the state they share (current
 * clip, engine resource, loop flag, target resolution) is public. The two time helpers convert
 * between engine stream time and a position inside the current clip. The clip's startTime and
 * trimmedDuration act as offsets, its volume field as a multiplier, and its pts as the upper
 * bound. calcStreamTimeFromPos also needs mEngineResource to be set.
 */
package com.ss.android.vesdklite.editor.decode;

import app.feed.DecodeType;
import app.feed.EncodeSession;
import app.feed.EngineSeekState;
import app.feed.MediaClip;

import com.ss.android.vesdklite.editor.frame.VEFrameLite;
import com.ss.android.vesdklite.utils.VEResolution;

public class VEBaseDecoder {
    public String mDecoderType;
    public String mDecoderClass;
    public VEResolution mTargetRes = new VEResolution(720, 1280);
    public EncodeSession mEngineResource = null;
    public MediaClip mCurrentClip;
    public long mCurrentFrameTime = -1;
    public DecodeType mDecodeMode = DecodeType.VE_DECODE_PLAY_VIDEO;
    public boolean isReady = false; //设置解码器是否完成初始化的标识，true是解码器初始化完成，否则为解码器没有完成初始化
    public boolean mIsHardDecoder = true;
    public boolean mLoop = false;   //是否重复执行

    public VEBaseDecoder(MediaClip clip) {
        this.mCurrentClip = clip;
    }

    /**
     * Default frame carrying -1 in every constructor argument, returned when no real decoding
     * happens.
     */
    public VEFrameLite getNextVideoFrame(long streamingTime) {
        return new VEFrameLite(-1,-1,-1);
    }

    public void seekDecoder(long position, EngineSeekState seektype) {
        return;
    }

    public long getPreviousIFrameStreamingTime(long streamingTime) {
        return streamingTime;
    }

    public int releaseDecoder() {
        return 0;
    }

    public boolean isReady() {
        return isReady;
    }

    public int prepareDecoder() {

        return 0;
    }

    public boolean changeClipWithTime(MediaClip clip, long streamingTime) {
        return false;
    }

    /**
     * Compares by reference, so a different MediaClip object with equal contents does not match.
     */
    public boolean equalClip(MediaClip clip) {
        return clip == mCurrentClip;
    }

    /**
     * Negative input gives -1. Example: startTime 1000, volume 2.0, trimmedDuration 500, pts
     * 10000, streamTime 3000 gives (3000-1000)*2+500 = 4500, which is in range. A result of 12000
     * becomes 12000 % 10000 = 2000 with mLoop, otherwise 10000. Any result at or below
     * trimmedDuration is raised to trimmedDuration, including a wrapped one.
     */
    public long calcPosFromStreamTime(long streamTime) {
        if (streamTime < 0)
            return -1;
        long timeLine = (long) ((streamTime - mCurrentClip.startTime)
                * mCurrentClip.volume + mCurrentClip.trimmedDuration);
        if (timeLine >= mCurrentClip.pts) {
            if (mLoop && mCurrentClip.pts > 0) {
                timeLine = timeLine % mCurrentClip.pts;
            } else {
                timeLine = mCurrentClip.pts;
            }
        }
        if (timeLine <= mCurrentClip.trimmedDuration) {
            timeLine = mCurrentClip.trimmedDuration;
        }

        return timeLine;
    }

    /**
     * Inverse of calcPosFromStreamTime, clamped to the source table's range. Example with the same
     * clip: timeLine 4500 gives (4500-500)/2.0+1000 = 3000.
     */
    public long calcStreamTimeFromPos(long timeLine) {
        long streamTime = (long) ((timeLine - mCurrentClip.trimmedDuration) / mCurrentClip.volume + mCurrentClip.startTime);
        if (streamTime < mEngineResource.sourceTable.rangeStartTime) {
            streamTime = mEngineResource.sourceTable.rangeStartTime;
        }
        if (streamTime >= mEngineResource.sourceTable.rangeEndTime) {
            if (mLoop && mEngineResource.sourceTable.rangeEndTime > 0) {
                streamTime = streamTime % mEngineResource.sourceTable.rangeEndTime;
            } else {
                streamTime = mEngineResource.sourceTable.rangeEndTime;
            }
        }
        return streamTime;
    }
}
