/*
 * Holds the settings for one compile: which outputs are produced (compileType), the file type, and
 * separate upload and watermark VECompileSetting objects, normally filled by CompileParamBuilder.
 * The is* methods combine compileType and compileFileType into yes/no checks. decideRemux and
 * computeTargetFps look at a SourceTable and write their results back into the settings: remux
 * applies to the upload side only, while the chosen frame rate is written to both.
 */
package app.feed;

import com.ss.android.vesdklite.editor.encode.param.VECompileSetting;
import com.ss.android.vesdklite.log.LELogcat;

/**
 * 视频信息设置Model
 */
public final class CompileParams {
    public CompileFileType compileFileType = CompileFileType.COMPILE_FILE_TYPE_H264; // 编译文件类型
    public CompileType compileType = CompileType.COMPILE_TYPE_ONLY_UPLOAD; // 编译类型
    public boolean useHWEncode = true;         // 是否使用硬编

    public VECompileSetting uploadSettings;
    public VECompileSetting watermarkSettings;

    public String externalJson; // 外部json串
    /** The setting of the compile a watermark pass starts from; its mVideoRes is the size frames are resized to. */
    public VECompileSetting sourceConfig;
    /**
     * Read by CompileParamBuilder.build(), where it forces hardware encoding on both outputs.
     */
    public boolean forceHwEncode;
    /**
     * -1 means no forced codec; build() copies any other value to both hardware settings.
     */
    public int forcedCodecType = -1;
    /**
     * Passed unchanged to SourceTable.canRemux for every clip.
     */
    public int remuxLimit = -1;

    public final boolean isVideoFileType() {
        return compileFileType == CompileFileType.COMPILE_FILE_TYPE_Video;
    }

    /**
     * The upload (main output) side is on, as isWatermarkEnabled is for the watermark side;
     * SaveImageRunnable adds COMPILE_TYPE_LOCAL, which isUploadEnabled leaves out, itself.
     */
    public final boolean isVideoMode() {
        return isUploadEnabled();
    }

    public final boolean isVideoOrH264FileType() {
        return compileFileType == CompileFileType.COMPILE_FILE_TYPE_Video
                || compileFileType == CompileFileType.COMPILE_FILE_TYPE_H264;
    }

    public final boolean isWatermarkCompileAllowed() {
        return isWatermarkEnabled() && isVideoOrH264FileType();
    }

    public final boolean isWatermarkEnabled() {
        return compileType == CompileType.COMPILE_TYPE_BOTH
                || compileType == CompileType.COMPILE_TYPE_ONLY_WATERMARK;
    }

    public final boolean isUploadEnabled() {
        return compileType == CompileType.COMPILE_TYPE_BOTH
                || compileType == CompileType.COMPILE_TYPE_ONLY_UPLOAD;
    }

    /**
     * Both the upload and the watermark output carry the audio; a local compile has neither.
     */
    public final boolean needsAudio() {
        return isUploadEnabled() || isWatermarkEnabled();
    }

    public final boolean isAacFileType() {
        return compileFileType == CompileFileType.COMPILE_FILE_TYPE_AAC;
    }

    public final boolean isAacOrH264FileType() {
        return compileFileType == CompileFileType.COMPILE_FILE_TYPE_AAC
                || compileFileType == CompileFileType.COMPILE_FILE_TYPE_H264;
    }

    public final boolean isUploadAacOrH264Allowed() {
        return isUploadEnabled() && isAacOrH264FileType();
    }

    @Override
    public final String toString() {

        // A missing watermark param prints as -1; uploadSettings and watermarkSettings must not be
        // null here.
        return "[VECompileParam: compileFileType=" + this.compileFileType.toString() + ", compileType=" + this.compileType + ", isUseHWEncode=" + this.useHWEncode
                + ", uploadSettings=" + this.uploadSettings.toString() + ", waterSettings=" + this.watermarkSettings.toString() + ", mWatermarkParam=" + (this.watermarkSettings.mWatermarkParam == null ? -1 : this.watermarkSettings.mWatermarkParam.toString())
                + "]";
    }
    /**
     * Remux needs a single clip or a concatenable sequence, no filters on the first video track,
     * and canRemux passing for every clip; checking stops at the first clip that fails.
     */
    public final boolean decideRemux(SourceTable editor) {
        boolean canRemux = false;

        if (uploadSettings.forceSkipRemux) {
            canRemux = false;
        } else {
            if(SourceTable.isSingleVideoClip(editor) || SourceTable.canConcat(editor)) {
                Track videoTrack = editor.videoTracks.get(0);

                if (videoTrack.filters.size() > 0) {
                    LELogcat.Log(3, "VESequenceLite", "remux: video has filter");
                } else {
                    // An empty clip list leaves canRemux false.
                    for (MediaClip clip : videoTrack.clips) {
                        if (!(canRemux = SourceTable.canRemux(editor, clip, remuxLimit))) {
                            break;
                        }
                    }
                }

                if (canRemux) {
                    MediaClip clip = editor.videoTracks.get(0).clips.get(0);
                    // Codec names containing "bytevc1" or "hevc" set type 1, anything else 0,
                    // judged from the first clip only.
                    uploadSettings.remuxCodecType = clip.codecName.contains("bytevc1") || clip.codecName.contains("hevc") ? 1 : 0;
                }
            } else {
                LELogcat.Log(3, "VESequenceLite", "remux: not single and cant concat");
            }
        }

        // 未设置forceSkipRemux时, 只加水印时不开启remux
        uploadSettings.isRemux = uploadSettings.forceSkipRemux ? false : (compileType != CompileType.COMPILE_TYPE_ONLY_WATERMARK && canRemux);

        return uploadSettings.isRemux;
    }

    /**
     * Uses the upload mFps when positive; otherwise the first clip's frameCount on track (0, 0),
     * or 30 when there is no track, no clip or a non-positive count. The result is then capped by
     * each side's mMaxFps, with -1 meaning no cap: frameCount 60 with an upload cap of 30 gives
     * 30.
     */
    public final int computeTargetFps(SourceTable sequenceEditor) {
        int targetFPS = uploadSettings.mFps;

        if (targetFPS <= 0) {
            boolean recomputeFPS = false;

            final Track track = sequenceEditor.getTrack(0, 0);

            if (track != null) {
                MediaClip clip = track.clips.get(0);

                if (clip == null || clip.frameCount <= 0) {
                    recomputeFPS = true;
                } else {
                    targetFPS = clip.frameCount;
                }
            } else {
                recomputeFPS = true;
            }

            if (recomputeFPS) {
                targetFPS = 30;
            }
        }

        if (targetFPS > uploadSettings.mMaxFps && uploadSettings.mMaxFps != -1) {
            targetFPS = uploadSettings.mMaxFps;
        }

        if (targetFPS > watermarkSettings.mMaxFps && watermarkSettings.mMaxFps != -1) {
            targetFPS = watermarkSettings.mMaxFps;
        }

        // Both sides get the same rate, so applyBitrateRatio's high-fps factor sees the same value
        // for both outputs.
        watermarkSettings.mFps = targetFPS;
        uploadSettings.mFps = targetFPS;

        LELogcat.Log(2, "VECompileParam", "set target compile fps: "+targetFPS);

        return targetFPS;
    }
}
