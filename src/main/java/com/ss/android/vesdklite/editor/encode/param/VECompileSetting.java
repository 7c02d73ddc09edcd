/*
 * Holds the mutable settings for one export: output path, video encode values, per-engine codec
 * settings, image output and watermark options, audio values and metadata. Video values default to
 * -1 and VEVideoEncoder.createEncoder copies bitrate, profile, fps, I-frame interval, GOP, width
 * and height into the chosen per-codec setting only when they are positive. mBitRateRatio, mMaxFps
 * and mRemuxRes are not among those copied.
 */
package com.ss.android.vesdklite.editor.encode.param;

import app.feed.EncodeScaleFactors;
import app.feed.ImageFormat;
import app.feed.ImageCompileInfo;
import app.feed.SaveImageCallback;
import app.feed.WatermarkParam;

import com.ss.android.vesdklite.listener.VEEncodeListener;
import com.ss.android.vesdklite.utils.VEResolution;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * compile config, contains some basic parameters
 */
public class VECompileSetting {
    /**
     * An empty string is the default, not null.
     */
    public String path = "";
    public boolean isWriteFile = true;

    /** ###################################################### video settings **/

    public long mBitrate = -1; //码率

    public EncodeScaleFactors mBitRateRatio = new EncodeScaleFactors();

    public int mVideoProfile = VEVideoEncodeProfile.ENCODE_PROFILE_UNKNOWN.ordinal();  //编码使用的profile

    public int mFps = -1;  //编码的帧率
    public int mMaxFps = -1; //最大帧率
    public float mIFrameInterval = -1; //I帧间隔
    public int mGop = -1; //I帧间隔
    public VEResolution mVideoRes = new VEResolution(-1, -1); //分辨率
    public VEResolution mRemuxRes = new VEResolution(-1, -1);


    public boolean isRemux = false; //是否是remux导出
    public int remuxCodecType = 2;

    public boolean forceSkipRemux = false;

    public String mScenario;

    /**
     * The arguments 2 and 8 equal the hardware and software H.264 bits of the key tested by
     * VEVideoEncoder.createEncoder, which reads m264Setting and m265Setting from these two
     * objects.
     */
    public VEEncodeSettings mHWSettings = new VEEncodeSettings(2);
    public VEEncodeSettings mSWSettings = new VEEncodeSettings(8);

    public boolean useHWEncoder = true;//优先使用硬件编码
    /**
     * Default is 100, the top of the usual 0 to 100 image quality scale.
     */
    public int imageQuality = 100;
    public WatermarkParam mWatermarkParam;
    public boolean mIsWaterMark;

    public ImageFormat imageFormat = ImageFormat.JPEG;
    public SaveImageCallback saveImageCallback;
    public VEEncodeListener encodeListener;
    public List<ImageCompileInfo> imageInfos;


    /** ########################################### audio setting **/

    public int mSampleRate = 44100;
    /**
     * Together with the 44100 Hz sample rate above, the audio defaults are stereo at 96000 bits
     * per second.
     */
    public int mChannelCounts = 2;
    public int mAudioBitRate = 96000;

    /**
     * Both metadata collections start empty rather than null, so callers can add entries without a
     * null check.
     */
    public Map<String, String> mUserMetaData = new HashMap<>();
    public Set<String> mCopyOverMetaDataKeys = new HashSet<>();

    public boolean mEnableDetectRiskyVideoInfo = true;

    /**
     * The no-argument constructor leaves mIsWaterMark false and mWatermarkParam null.
     */
    public VECompileSetting(boolean isWaterMark) {
        mIsWaterMark = isWaterMark;
    }

    public VECompileSetting() {
    }

    /**
     * The log string covers the video fields, the write and risk-detection flags and the scenario.
     * Audio, image, watermark and metadata fields are left out.
     */
    @Override
    public String toString() {
        StringBuilder mStringBuilder = new StringBuilder();
        return mStringBuilder.append("[VEEncodeSettings, ").
                append("useHWEncoder=").append(useHWEncoder).
                append(", mBitrate=").append(mBitrate).
                append(", mProfile=").append(mVideoProfile).
                append(", mFps=").append(mFps).
                append(", isRemux=").append(isRemux).
                append(", remuxCodecType=").append(remuxCodecType).
                append(", mFrameInterval=").append(mIFrameInterval).
                append(", mVideoRes=").append(mVideoRes.mWidth).append("x").append(mVideoRes.mHeight).
                append(", swSettings=").append(mSWSettings).
                append(", hwSettings=").append(mHWSettings).
                append(", isWriteFile=").append(isWriteFile).
                append(", detectRiskyVideoInfo=").append(mEnableDetectRiskyVideoInfo).
                append(", scenario=").append(mScenario).
                append("]").toString();
    }
}
