/*
 * Defines the base video encoder type and two factories for it. createEncoder turns a bit key into
 * an engine type and a per-codec VEEncodeSetting, builds the encoder, copies positive overrides
 * from the VECompileSetting, then initialises it, returning null on any failure.
 * createEncoderObject only builds. The base encode and query methods return 0 or null, so real
 * encoding comes from the subclass chosen.
 */
package com.ss.android.vesdklite.editor.encode.video;

import app.feed.EglCore;
import app.feed.EngineConfig;
import app.feed.HardwareVideoEncoder;
import app.feed.ReflectInvoker;
import app.feed.SettingsStore;
import common.SoftwareVideoEncoder;
import app.feed.TextureManager;
import app.feed.VideoEncoderType;

import android.media.MediaFormat;

import com.ss.android.vesdklite.editor.encode.param.VECompileSetting;
import com.ss.android.vesdklite.editor.encode.param.VEEncodeSetting;
import com.ss.android.vesdklite.editor.frame.VEEncodeData;
import com.ss.android.vesdklite.log.LELogcat;

public class VEVideoEncoder {

    public EglCore mEglCore;
    public final TextureManager mTextureManager;

    public MediaFormat mMediaFomat;
    public VEEncodeSetting mEncodeSetting;
    public byte[] mExtraData;


    public VEVideoEncoder(EglCore eglCore, TextureManager textureManager) {
        mEglCore = eglCore;
        mTextureManager = textureManager;

    }

    public static VEVideoEncoder createEncoder(int key, EglCore eglCore, VECompileSetting setting,
                                               TextureManager textureManager) {
        VideoEncoderType type = null;
        VEEncodeSetting encodeSetting = null;

        // key flags: 0x2 HW H.264, 0x4 HW H.265, 0x8 SW H.264, 0x10 SW H.265
        if ((key & 0x18) > 0 && EngineConfig.isFfmpegEnabled()) {
            // FFmpeg is chosen only for a software bit (0x8 or 0x10) while EngineConfig reports
            // FFmpeg enabled. Otherwise a software-only key leaves type null and the method
            // returns null.
            type = VideoEncoderType.FFMPEG_VIDEO_ENCODER;
        }

        // Checked after the FFmpeg test, so any hardware bit wins the engine type. Key 0x0A (HW
        // and SW H.264) gets MediaCodec.
        if ((key & 6) > 0) {
            type = VideoEncoderType.MEDIACODEC_VIDEO_ENCODER;
        }

        if ((key & 2) > 0) {
            encodeSetting = setting.mHWSettings.m264Setting;
        }

        if ((key & 4) > 0) {
            encodeSetting = setting.mHWSettings.m265Setting;
        }

        // Later checks overwrite earlier ones, so the setting is taken from the highest set bit
        // (0x10, then 0x8, 0x4, 0x2). Key 0x0A therefore pairs the MediaCodec type with the
        // software H.264 setting.
        if ((key & 8) > 0) {
            encodeSetting = setting.mSWSettings.m264Setting;
        }

        if ((key & 0x10) > 0) {
            encodeSetting = setting.mSWSettings.m265Setting;
        }

        if (encodeSetting == null || type == null) {
            return null;
        }

        // This flag selects HardwareVideoEncoder when true and SoftwareVideoEncoder when false,
        // for the non-FFmpeg branch only.
        boolean enableOptimize = SettingsStore.getInstance().getBoolean("velite_compile_enable_optimize", false);

        VEVideoEncoder encoder;
        if (type == VideoEncoderType.FFMPEG_VIDEO_ENCODER){
            // Built reflectively from a class name with an (EglCore, TextureManager) constructor,
            // then cast to this base type.
            encoder = (VEVideoEncoder) ReflectInvoker.invoke("com.ss.android.veliteffm.encode.encoder.VEFFVideoEncoder",
                    new Class[]{EglCore.class, TextureManager.class},
                    new Object[]{eglCore, textureManager});
        } else {
            if (enableOptimize) {
                encoder = new HardwareVideoEncoder(eglCore, textureManager);
            } else {
                encoder = new SoftwareVideoEncoder(eglCore, textureManager);
            }
        }

        // Overrides are written into the setting object held by setting.mHWSettings or
        // mSWSettings, not into a copy, so they remain there for later calls. Zero or -1 keeps the
        // codec default, for example fps stays 30.
        if (setting.mBitrate > 0) {
            encodeSetting.mBitrate = setting.mBitrate;
        }
        if (setting.mVideoProfile > 0) {
            encodeSetting.mVideoProfile = setting.mVideoProfile;
        }
        if (setting.mFps > 0) {
            encodeSetting.mFps = setting.mFps;
        }
        if (setting.mIFrameInterval > 0) {
            encodeSetting.mIFrameInterval = setting.mIFrameInterval;
        }
        if (setting.mGop > 0) {
            encodeSetting.mGop = setting.mGop;
        }
        // Width and height are checked separately, so one can be overridden while the other stays
        // -1.
        if (setting.mVideoRes.mWidth > 0) {
            encodeSetting.mWidth = setting.mVideoRes.mWidth;
        }
        if (setting.mVideoRes.mHeight > 0) {
            encodeSetting.mHeight = setting.mVideoRes.mHeight;
        }

        // A negative result releases the half-built encoder before returning null. The base
        // initEncoder always returns 0.
        if (encoder.initEncoder(encodeSetting) < 0) {
            encoder.release();
            return null;
        }
        return encoder;
    }

    /**
     * Uses the same construction rules as createEncoder but skips the overrides and initEncoder,
     * so the caller must call initEncoder before encoding.
     */
    public static VEVideoEncoder createEncoderObject(VideoEncoderType type, EglCore eglCore, TextureManager textureManager) {
        boolean enableOptimize = SettingsStore.getInstance().getBoolean("velite_compile_enable_optimize", false);

        VEVideoEncoder encoder;
        if (type == VideoEncoderType.FFMPEG_VIDEO_ENCODER){
            encoder = (VEVideoEncoder) ReflectInvoker.invoke("com.ss.android.veliteffm.encode.encoder.VEFFVideoEncoder",
                    new Class[]{EglCore.class, TextureManager.class},
                    new Object[]{eglCore, textureManager});
        } else {
            if (enableOptimize) {
                encoder = new HardwareVideoEncoder(eglCore, textureManager);
            } else {
                encoder = new SoftwareVideoEncoder(eglCore, textureManager);
            }
        }
        return encoder;
    }

    /**
     * Keeps the setting for later use and logs it at level 2 under the aurora_IVEVideoEncoder tag.
     */
    public int initEncoder(VEEncodeSetting setting) {
        mEncodeSetting = setting;
        LELogcat.Log(2, "aurora_IVEVideoEncoder", mEncodeSetting.toString());
        return 0;
    }

    public void release() {

    }

    /**
     * The base version encodes nothing and reports 0.
     */
    public int encodeVideoFromTexture(int texid, long timeStampNs, int width, int height, boolean bScreenMode) {
        return 0;
    }

    /**
     * The base encoder has no codec-specific data, so this and the two getters below return null.
     */
    public byte[] getExtraData() {
        return null;
    }

    public MediaFormat getMediaFormat() {
        return null;
    }

    public VEEncodeData getCodecData() {
        return null;
    }
}
