/*
 * Builds a CompileParams for an upload output and a watermark output, each with its own
 * VECompileSetting. The chained setters write caller choices into one or both settings, and
 * build() then settles the final values in a fixed order: external JSON overrides, resolution
 * fallback, encoder choice, forced codec, profile remapping, a free-memory check for the software
 * codec 16, and finally bitrate scaling by frame rate and resolution. The static helpers read JSON
 * into settings and adjust settings in place. Because build() multiplies bitrates each time it
 * runs, calling it again on the same builder scales them again.
 */
package app.feed;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.ss.android.vesdklite.editor.encode.param.VECompileSetting;
import com.ss.android.vesdklite.editor.encode.param.VEEncodeSetting;
import com.ss.android.vesdklite.editor.encode.param.VEEncodeSettings;
import com.ss.android.vesdklite.editor.encode.param.VEPlatformUtils;
import com.ss.android.vesdklite.editor.encode.param.VEVideoEncodeProfile;
import com.ss.android.vesdklite.log.LELogcat;
import com.ss.android.vesdklite.utils.VEResolution;
import com.ss.android.vesdklite.utils.VEUtilsLite;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class CompileParamBuilder {
    /**
     * The object build() returns, shared by reference, so later changes through the builder or the
     * caller show up in it.
     */
    public CompileParams params;

    /**
     * The upload and watermark settings start from different constructors; compileType decides
     * which outputs CompileParams reports as enabled.
     */
    public CompileParamBuilder(CompileType compileType) {
        params = new CompileParams();
        params.uploadSettings = new VECompileSetting();
        params.watermarkSettings = new VECompileSetting(true);
        params.compileType = compileType;
    }

    public final CompileParamBuilder setUseHWEncode(boolean isUseHWEncode) {
        params.useHWEncode = isUseHWEncode;
        return this;
    }

    /**
     * Only the upload side gets this size; build() copies it to the watermark side when the
     * watermark resolution is not valid.
     */
    public final CompileParamBuilder setVideoResolution(int width, int height) {
        LELogcat.Log(1, "VECompileParam", "aurora_setVideoResolution = " + width + "x" + height);
        params.uploadSettings.mVideoRes = new VEResolution(width, height);
        return this;
    }

    public final CompileParamBuilder setVideoProfile(int profile) {
        LELogcat.Log(1, "VECompileParam", "aurora_setVideoProfile = " + profile);
        params.uploadSettings.mVideoProfile = profile;
        params.watermarkSettings.mVideoProfile = profile;
        return this;
    }

    public final CompileParamBuilder setVideoBitrate(long bitRate) {
        LELogcat.Log(1, "VECompileParam", "aurora_setVideoBitRate = " + bitRate);
        params.uploadSettings.mBitrate = bitRate;
        params.watermarkSettings.mBitrate = bitRate;
        return this;
    }

    public final CompileParamBuilder setSaveImageCallback(SaveImageCallback saveImageCallback) {
        params.uploadSettings.saveImageCallback = saveImageCallback;
        return this;
    }

    public final CompileParamBuilder setCompileFileType(CompileFileType compileFileType) {
        params.compileFileType = compileFileType;
        return this;
    }

    /**
     * Path and image list are copied into the watermark settings, so a null watermarkParam fails
     * here with a NullPointerException.
     */
    public final CompileParamBuilder setWatermarkParam(WatermarkParam watermarkParam) {
        params.watermarkSettings.mWatermarkParam = watermarkParam;
        params.watermarkSettings.imageInfos = watermarkParam.imageInfos;
        params.watermarkSettings.path = watermarkParam.path;
        return this;
    }

    public final CompileParamBuilder setPath(String path) {
        params.uploadSettings.path = path;
        return this;
    }

    public final CompileParamBuilder setImageInfos(List<ImageCompileInfo> infos) {
        params.uploadSettings.imageInfos = infos;
        return this;
    }

    public final CompileParamBuilder setRemux(boolean enable) {
        params.uploadSettings.isRemux = enable;
        return this;
    }

    /**
     * Steps run in a set order and later steps override earlier ones; for example,
     * useHWEncode=false is undone when FFmpeg is disabled or forceHwEncode is set.
     */
    public final CompileParams build() {
        // externalJson is never set by a setter; it is read from the public params field, so it
        // must be assigned there before build().
        if (!TextUtils.isEmpty(params.externalJson)) {
            String externalJSONStr = params.externalJson;

            LELogcat.Log(2, "VECompileParam", "aurora_ServerExternalSettingsJsonStr = " + externalJSONStr);
            // If parsing fails, extData stays an empty object, so both lookups below throw and are
            // only logged, leaving the settings as they were.
            JSONObject extData = new JSONObject();
            try {
                extData = new JSONObject(externalJSONStr);
            } catch (JSONException e) {
                LELogcat.Log(4, "VECompileParam", "external json str parse error : " + e.getLocalizedMessage());
            }

            // The "compile" and "watermark_compile" sections are parsed independently; a missing
            // one does not stop the other.
            try {
                JSONObject obj1 = extData.getJSONObject("compile");
                parseCompileSetting(obj1, params.uploadSettings);
            } catch (JSONException e) {
                LELogcat.Log(4, "VECompileParam", "external json str parse error : " + e.getLocalizedMessage());
            }

            try {
                JSONObject obj1 = extData.getJSONObject("watermark_compile");
                parseCompileSetting(obj1, params.watermarkSettings);
            } catch (JSONException e) {
                LELogcat.Log(4, "VECompileParam", "external json str parse error : " + e.getLocalizedMessage());
            }
        }

        // The watermark settings then share the upload VEResolution object rather than holding a
        // copy.
        if (!params.watermarkSettings.mVideoRes.isValid()) {
            params.watermarkSettings.mVideoRes = params.uploadSettings.mVideoRes;
        }

        if (!params.useHWEncode) {
            params.watermarkSettings.useHWEncoder = false;
            params.uploadSettings.useHWEncoder = false;
        }

        // Runs after the useHWEncode check, so either condition turns hardware encoding back on
        // for both outputs.
        if (!EngineConfig.isFfmpegEnabled() || params.forceHwEncode) {
            params.watermarkSettings.useHWEncoder = true;
            params.uploadSettings.useHWEncoder = true;
            LELogcat.Log(2, "VECompileParam", "force to use hw encode");
        }

        // -1 means no override; any other value replaces the hardware codec type on both outputs.
        if (params.forcedCodecType != -1) {
            params.uploadSettings.mHWSettings.mCodecType = params.forcedCodecType;
            params.watermarkSettings.mHWSettings.mCodecType = params.forcedCodecType;
            LELogcat.Log(2, "VECompileParam", "force to use codec type: " + params.forcedCodecType);
        }
        // Profiles are remapped once here; applyBitrateRatio below does not depend on them.
        normalizeVideoProfile(params.uploadSettings);
        normalizeVideoProfile(params.watermarkSettings);

        VECompileSetting uploadSettings = params.uploadSettings;
        // Software codec type 16 is the one parseCompileSetting sets for "bytevc1"; it is kept
        // only when enough memory is free.
        if (uploadSettings.mSWSettings.mCodecType == 16) {
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            Context ctx = EngineHolder.INSTANCE.engine.context;

            // Stays -1 when the engine has no context, which is below any positive threshold and
            // so forces the fallback.
            long malloced = -1;
            if(null != ctx) {
                ActivityManager actMgr = (ActivityManager)ctx.getSystemService(Context.ACTIVITY_SERVICE);
                actMgr.getMemoryInfo(memoryInfo);
                malloced = (long)memoryInfo.availMem;
            }

            VEEncodeSetting vc1Setting = uploadSettings.mSWSettings.m265Setting;

            // Thresholds are picked by width: up to 576 uses the 576p value, 720 and up uses the
            // 720p value, widths in between use their average; with the parse defaults, width 640
            // gives (345000000 + 570000000) / 2 = 457500000 bytes.
            long threshold;
            if (uploadSettings.mVideoRes.mWidth <= 576) {
                threshold = vc1Setting.mMinFreeMemorySwByteVC1For576p;
            } else if (uploadSettings.mVideoRes.mWidth >= 720) {
                threshold = vc1Setting.mMinFreeMemorySwByteVC1For720p;
            } else {
                threshold = (vc1Setting.mMinFreeMemorySwByteVC1For576p + vc1Setting.mMinFreeMemorySwByteVC1For720p) / 2;
            }

            // Too little free memory switches the software codec to type 2.
            if (malloced < threshold) {
                uploadSettings.mSWSettings.mCodecType = 2;
                LELogcat.Log(2, "VECompileParam", "avail: " + malloced + " < threshold:" + threshold + ", change to bytevc0");
            } else {
                LELogcat.Log(2, "VECompileParam", "avail: " + malloced + " > threshold:" + threshold);
            }
        }
        // Bitrates are scaled last so they apply to the values left by the JSON overrides and
        // setters.
        applyBitrateRatio(params.uploadSettings);
        applyBitrateRatio(params.watermarkSettings);

        return params;
    }

    // 实际编码码率 = 码率  x 高帧率系数 x 分辨率系数
    public static void applyBitrateRatio(VECompileSetting settings) {
        // High-frame-rate boost: only above 40 fps and only when the LBL ratio is positive.
        if (settings.mFps > 40) {
            if (settings.mBitRateRatio.LBL > 0) {
                // The extra ratio grows linearly with frames above 40; at 60 fps with LBL 1.2 it
                // is 1 + 20 / 20.0 * 0.2 = 1.2, so a bitrate of 4000000 becomes 4800000.
                double hFPSBitrateRatio = 1 + (settings.mFps - 40) / 20.0 * (settings.mBitRateRatio.LBL - 1);
                settings.mBitrate = (int)(settings.mBitrate * hFPSBitrateRatio);
            }
        }

        // Tiers are compared by pixel count, not by width or height alone, so a rotated frame
        // lands in the same tier.
        int pixelsCount = settings.mVideoRes.mHeight * settings.mVideoRes.mWidth;
        ArrayList<Pair<VEResolution, Double>> resolutionBitrateRatios = new ArrayList<>();
        resolutionBitrateRatios.add(new Pair<>(new VEResolution(576, 1024), settings.mBitRateRatio.LB));
        resolutionBitrateRatios.add(new Pair<>(new VEResolution(720, 1280), 1.0));
        resolutionBitrateRatios.add(new Pair<>(new VEResolution(1080, 1920), settings.mBitRateRatio.L));
        resolutionBitrateRatios.add(new Pair<>(new VEResolution(1440, 2560), settings.mBitRateRatio.LCC));
        resolutionBitrateRatios.add(new Pair<>(new VEResolution(2160, 3840), settings.mBitRateRatio.LCCII));
        // Frames smaller than 576x1024 keep this starting ratio, since the loop breaks on the
        // first tier.
        double targetBitrateRatio = settings.mBitRateRatio.LB;
        // Walks tiers in ascending size and takes the ratio of the largest tier the frame reaches,
        // stopping at the first tier with a non-positive ratio; for 1080x1920 (2073600 pixels)
        // with L=1.1 it passes 576p, 720p and 1080p and breaks at 1440x2560 (3686400), ending at
        // 1.1.
        for (Pair<VEResolution, Double> pair : resolutionBitrateRatios) {
            if (pixelsCount < pair.first.mWidth * pair.first.mHeight) {
                break;
            }
            if (pair.second > 0) {
                targetBitrateRatio = pair.second;
            } else {
                break;
            }
        }
        // The same resolution ratio also scales the four per-codec bitrates below; the high-fps
        // factor above applies only to mBitrate.
        settings.mBitrate = (long)(settings.mBitrate * targetBitrateRatio);

        settings.mHWSettings.m264Setting.mBitrate = (long)(settings.mHWSettings.m264Setting.mBitrate * targetBitrateRatio);
        settings.mHWSettings.m265Setting.mBitrate = (long)(settings.mHWSettings.m265Setting.mBitrate * targetBitrateRatio);
        settings.mSWSettings.m264Setting.mBitrate = (long)(settings.mSWSettings.m264Setting.mBitrate * targetBitrateRatio);
        settings.mSWSettings.m265Setting.mBitrate = (long)(settings.mSWSettings.m265Setting.mBitrate * targetBitrateRatio);
    }

    public static void parseEncodeSetting(VEEncodeSetting encodeSetting, JSONObject info) {
        try {
            // The memory thresholds are always written, falling back to the defaults when the keys
            // are absent.
            encodeSetting.mMinFreeMemorySwByteVC1For576p = info.optLong("min_memory_bytevc1_576p", 345000000);
            encodeSetting.mMinFreeMemorySwByteVC1For720p = info.optLong("min_memory_bytevc1_720p", 570000000);

            // Reset on every call, whatever the JSON holds.
            encodeSetting.mBitrateMode = BitrateMode.ENCODE_BITRATE_CRF - 1;
            // Each optional key uses -1 as its "absent" marker, so a key explicitly set to -1 is
            // treated as missing and leaves the field unchanged.
            if (info.optInt("crf", -1) != -1) {
                encodeSetting.mCrf = info.getInt("crf");
            }

            if (info.optInt("preset", -1) != -1) {
                encodeSetting.mPreset = info.getInt("preset");
            }

            if (info.optInt("maxrate", -1) != -1) {
                encodeSetting.mMaxRate = info.getInt("maxrate");
            }

            if (info.optInt("gop", -1) != -1) {
                encodeSetting.mGop = info.getInt("gop");
            }

            if (info.optInt("bitrate", -1) != -1) {
                encodeSetting.mBitrate = info.getInt("bitrate");
            }

            if (info.optDouble("frame_interval", -1) != -1) {
                encodeSetting.mIFrameInterval = (float) info.getDouble("frame_interval");
            }

            if (info.optDouble("qpoffset", -1) != -1) {
                encodeSetting.mQPOffset = info.getDouble("qpoffset");
            }

            // Any profile string other than baseline, main or high, including an empty one, stores
            // the ordinal of ENCODE_PROFILE_UNKNOWN.
            if (!info.optString("profile", "unknown").equals("unknown")) {
                String profile = info.getString("profile");
                VEVideoEncodeProfile base = VEVideoEncodeProfile.ENCODE_PROFILE_UNKNOWN;
                if (!TextUtils.isEmpty(profile)) {

                    if ("baseline".equals(profile)) {
                        base = VEVideoEncodeProfile.ENCODE_PROFILE_BASELINE;
                    } else if ("main".equals(profile)) {
                        base = VEVideoEncodeProfile.ENCODE_PROFILE_MAIN;
                    } else if ("high".equals(profile)) {
                        base = VEVideoEncodeProfile.ENCODE_PROFILE_HIGH;
                    }
                }
                encodeSetting.mProfile = base.ordinal();
            }

            if (info.optDouble("hp_bitrate_ratio", -1) != -1) {
                info.getDouble("hp_bitrate_ratio");
            }
            if (info.optDouble("full_hd_bitrate_ratio", -1) != -1) {
                encodeSetting.mBitRateRatio.L = info.getDouble("full_hd_bitrate_ratio");
            }
            if (info.optDouble("sd_bitrate_ratio", -1) != -1) {
                encodeSetting.mBitRateRatio.LB = info.getDouble("sd_bitrate_ratio");
            }
            if (info.optDouble("h_fps_bitrate_ratio", -1) != -1) {
                encodeSetting.mBitRateRatio.LBL = info.getDouble("h_fps_bitrate_ratio");
            }
            if (info.optDouble("hevc_bitrate_ratio", -1) != -1) {
                encodeSetting.mBitRateRatio.LC = info.getDouble("hevc_bitrate_ratio");
            }
            if (info.optDouble("transition_bitrate_ratio", -1) != -1) {
                info.getDouble("transition_bitrate_ratio");
            }
            if (info.optDouble("2k_bitrate_ratio", -1) != -1) {
                encodeSetting.mBitRateRatio.LCC = info.getDouble("2k_bitrate_ratio");
            }
            if (info.optDouble("4k_bitrate_ratio", -1) != -1) {
                encodeSetting.mBitRateRatio.LCCII = info.getDouble("4k_bitrate_ratio");
            }

            // A "platform" object can override the bitrate per chip family, chosen from the
            // device's hardware name.
            if (!info.isNull("platform")) {
                VEPlatformUtils.VEPlatform platform = VEPlatformUtils.VEPlatform.PLATFORM_UNKNOWN;
                String cpuName = android.os.Build.HARDWARE;

                // String.matches needs the whole hardware name to match, so "mt6765" matches the
                // second pattern and "qcom" must be the entire name.
                if (cpuName.matches("qcom")) {
                    platform = VEPlatformUtils.VEPlatform.PLATFORM_QCOM;
                } else if (cpuName.matches("mt[0-9]*")) {
                    platform = VEPlatformUtils.VEPlatform.PLATFORM_MTK;
                } else if (cpuName.matches("kirin[0-9]*")) {
                    platform = VEPlatformUtils.VEPlatform.PLATFORM_HISI;
                }

                JSONObject displayObj = info.getJSONObject("platform");
                JSONObject obj = null;

                // Dispatch on the platform's ordinal
                switch (platform.ordinal()) {
                    case 1:
                        if (!displayObj.isNull("qcom")) {
                            obj = displayObj.getJSONObject("qcom");
                        } else {
                            // Returning here skips only the platform override; every field already
                            // set above keeps its value.
                            return;
                        }
                        break;
                    case 2:
                        if (!displayObj.isNull("mtk")) {
                            obj = displayObj.getJSONObject("mtk");
                        } else {
                            return;
                        }
                        break;
                    case 3:
                        if (!displayObj.isNull("hisi")) {
                            obj = displayObj.getJSONObject("hisi");
                        } else {
                            return;
                        }
                        break;
                    case 4:
                        if (!displayObj.isNull("exynos")) {
                            obj = displayObj.getJSONObject("exynos");
                        } else {
                            return;
                        }
                        break;
                    default:
                        return;
                }

                // Set default parameter based on CPU hardware
                if (obj != null) {
                    // The platform bitrate is applied after the generic "bitrate" key, so it wins
                    // when both are present.
                    if (obj.optInt("bitrate", -1) != -1) {
                        encodeSetting.mBitrate = obj.getInt("bitrate");
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            LELogcat.Log(4, "VECompileParam", "parseJsonToHwCompileSetting : external json str parse error : " + e.getLocalizedMessage());
            return;
        }
    }

    public static void parseCompileSetting(JSONObject setting, final VECompileSetting uploadSettings ) {
        // Any encode_mode other than "unknown" sets useHWEncoder, true only for "hw".
        final String encode_mode = setting.optString("encode_mode");
        if (!"unknown".equals(encode_mode)) {
            uploadSettings.useHWEncoder = "hw".equals(encode_mode);
        }

        try
        {
            // getJSONObject throws when "hw" is missing, which the outer catch logs, skipping the
            // whole hardware block.
            JSONObject videoHWEncodeSetting = setting.getJSONObject("hw");
            final VEEncodeSettings hwSettings = uploadSettings.mHWSettings;
            if (videoHWEncodeSetting != null)
            {
                try
                {
                    String codec_type = videoHWEncodeSetting.optString("codec_type");

                    // Only one codec block is parsed: "avc" wins over "hevc", and with neither the
                    // "hw" object itself is read as H.264 settings.
                    if (!videoHWEncodeSetting.isNull("avc")) {
                        parseEncodeSetting(hwSettings.m264Setting, videoHWEncodeSetting.getJSONObject("avc"));
                    } else if (!videoHWEncodeSetting.isNull("hevc")) {
                        parseEncodeSetting(hwSettings.m265Setting, videoHWEncodeSetting.getJSONObject("hevc"));
                    } else {
                        parseEncodeSetting(hwSettings.m264Setting, videoHWEncodeSetting);
                    }
                    // The codec type is taken from codec_type, not from which block was parsed, so
                    // "hevc" gives type 4 even if only "avc" was present; anything else gives 2.
                    if ("hevc".equalsIgnoreCase(codec_type)) {
                        hwSettings.mCodecType = 4;
                        hwSettings.m265Setting.mCodecType = 4;
                    } else {
                        hwSettings.mCodecType = 2;
                        hwSettings.m264Setting.mCodecType = 2;
                    }
                    LELogcat.Log(1, "VECompileParam", "get setting from " + codec_type);
                }
                catch (JSONException e)
                {
                    e.printStackTrace();

                    LELogcat.Log(4, "VECompileParam", "parseJsonToHwCompileSetting : external json str parse error : " + e.getLocalizedMessage());
                }
            }
        }
        catch (JSONException e)
        {
            LELogcat.Log(4, "VECompileParam", "parseJsonToSetting : external json str parse error : " + e.getLocalizedMessage());
        }

        try
        {
            JSONObject videoSWEncodeSetting = setting.getJSONObject("sw");
            final VEEncodeSettings swSettings = uploadSettings.mSWSettings;
            if (videoSWEncodeSetting != null)
            {
                try
                {
                    String codec_type = videoSWEncodeSetting.optString("codec_type");

                    // Same precedence as the hardware side: "bytevc0", then "bytevc1", then the
                    // "sw" object itself as the 264 settings.
                    if (!videoSWEncodeSetting.isNull("bytevc0")) {
                        parseEncodeSetting(swSettings.m264Setting, videoSWEncodeSetting.getJSONObject("bytevc0"));
                    } else if (!videoSWEncodeSetting.isNull("bytevc1")) {
                        parseEncodeSetting(swSettings.m265Setting, videoSWEncodeSetting.getJSONObject("bytevc1"));
                    } else {
                        parseEncodeSetting(swSettings.m264Setting, videoSWEncodeSetting);
                    }
                    if ("bytevc1".equalsIgnoreCase(codec_type)) {
                        LELogcat.Log(2, "VERuntime", "registerFFmpegExtensionModule...");
                        // The FFmpeg extension is registered at most once per process through the
                        // EngineConfig flag; the flag stays false after a failure, so a later call
                        // retries.
                        if (!EngineConfig.ffmpegExtensionRegistered) {
                            if (!VeliteNativeLibLoader.loadLibrary()) {
                                LELogcat.Log(4, "VERuntime", "registerFFmpegExtensionModule... load so failed!");
                            } else {
                                // 注册 FFmpeg
                                int ret = VEUtilsLite.nativeRegisterFFmpegExtensionModule();
                                if (ret != 0) {
                                    LELogcat.Log(4, "VERuntime", "registerFFmpegExtensionModule... native load so failed!");
                                } else {
                                    EngineConfig.ffmpegExtensionRegistered = true;
                                    LELogcat.Log(2, "VERuntime", "registerFFmpegExtensionModule success");
                                }
                            }
                        }
                        // Type 16 is set even when registration failed; build() may still lower it
                        // to 2 on low memory.
                        swSettings.mCodecType = 16;
                        swSettings.m265Setting.mCodecType = 16;
                    } else {
                        swSettings.mCodecType = 8;
                        swSettings.m264Setting.mCodecType = 8;
                    }
                    LELogcat.Log(1, "VECompileParam", "get setting from " + codec_type);
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                    LELogcat.Log(4, "VECompileParam", "parseJsonToSWCompileSetting : external json str parse error : " + e.getLocalizedMessage());
                }
            }
        }
        catch (JSONException e)
        {
            LELogcat.Log(4, "VECompileParam", "parseJsonToSetting : external json str parse error : " + e.getLocalizedMessage());
        }
    }

    /**
     * Remaps profile codes 3 to 6 to 8, 16, 32 and 64, leaves 1, 2 and other values as they are,
     * and skips everything, including the API check below, when the profile is negative.
     */
    public static void normalizeVideoProfile(final VECompileSetting uploadSettings) {
        if(uploadSettings.mVideoProfile < 0) {
            return;
        }

        switch (uploadSettings.mVideoProfile) {
            case 1:
                uploadSettings.mVideoProfile = 1;

                break;
            case 2:
                uploadSettings.mVideoProfile = 2;

                break;
            case 3:
                uploadSettings.mVideoProfile = 8;

                break;
            case 4:
                uploadSettings.mVideoProfile = 16;
                break;

            case 5:
                uploadSettings.mVideoProfile = 32;
                break;
            case 6:
                uploadSettings.mVideoProfile = 64;
                break;
            default:

        }

        // Fall back to profile 2 below API 24 when FFmpeg is not enabled
        if (!EngineConfig.isFfmpegEnabled()) {
            // For example, code 4 becomes 16 above and then 2 here on API 23 without FFmpeg.
            if (android.os.Build.VERSION.SDK_INT < 24) {
                if (uploadSettings.mVideoProfile >= 8) {
                    uploadSettings.mVideoProfile = 2;
                }
            }
        }
    }
}
