/*
 * Holds the parameters for one codec on one engine, with defaults that
 * VEVideoEncoder.createEncoder partly overwrites from a VECompileSetting. It then passes the
 * object to initEncoder, which logs it through toString. Width and height stay -1 unless a
 * positive resolution is copied in.
 */
package com.ss.android.vesdklite.editor.encode.param;

import app.feed.BitrateMode;
import app.feed.EncodeScaleFactors;

public class VEEncodeSetting {

    public int mCodecType;

    /**
     * Both products are computed in int before widening to long: 345,000,000 and 570,000,000 stay
     * below the int maximum of 2,147,483,647, so neither overflows.
     */
    public long mMinFreeMemorySwByteVC1For576p = 345 * 1000 * 1000;
    public long mMinFreeMemorySwByteVC1For720p = 570 * 1000 * 1000;

    public int mCrf = 15;
    public int swQP = 15;
    public int mBitrateMode = BitrateMode.ENCODE_BITRATE_CRF - 1;
    public int mPreset = VEVideoEncodePreset.ENCODE_LEVEL_ULTRAFAST.ordinal();
    public int mProfile = VEVideoEncodeProfile.ENCODE_PROFILE_UNKNOWN.ordinal();
    /**
     * 15,000,000, which is 3.75 times the 4,000,000 default bitrate.
     */
    public long mMaxRate = 15000000;
    public int mGop = 35;

    public long mBitrate = 4000000; //4M的码率，
    public int mVideoProfile = VEVideoEncodeProfile.ENCODE_PROFILE_UNKNOWN.ordinal();
    public int mFps = 30;
    public EncodeScaleFactors mBitRateRatio = new EncodeScaleFactors();
    public float mIFrameInterval = 1.0f;

    /**
     * Stays -1 unless createEncoder copies a positive resolution in.
     */
    public int mHeight = -1;
    public int mWidth = -1;
    public double mQPOffset;

    public VEEncodeSetting(int type) {
        mCodecType = type;
    }

    /**
     * mWidth, mHeight, swQP, mVideoProfile, mBitRateRatio and mIFrameInterval are not part of the
     * log string.
     */
    @Override
    public String toString() {
        StringBuilder mStringBuilder = new StringBuilder();
        return mStringBuilder.append("[VEEncodeSetting: ").
                append("mCodecType=").append(mCodecType)
                .append(", mMinFreeMemSwByteVC1For576p=").append(mMinFreeMemorySwByteVC1For576p).
                        append(", mMinFreeMemSwByteVC1For720p=").append(mMinFreeMemorySwByteVC1For720p).
                        append(", mBitrate=").append(mBitrate).append(", mFps=").append(mFps).
                        append(", mCrf=").append(mCrf).append(", mBitrateMode=").append(mBitrateMode).
                        append(", mPreset=").append(mPreset).append(", mProfile=").append(mProfile).
                        append(", mMaxRate=").append(mMaxRate).append(", mGop=").append(mGop).
                        append(", mQPOffset=").append(mQPOffset).
                        append("]").toString();
    }
}
