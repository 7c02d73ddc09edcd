/*
 * Runs one video compile as a callable. It picks an output size, creates an editor and optionally
 * builds a watermark. It then decides remux, codec, frame rate, bitrate and profile from config
 * and device state before starting the compile. Init or start failures go straight into both
 * result holders. Otherwise completion, failure and cancellation arrive through handlers that
 * share reference boxes with this method, and the editor reference is published through
 * outputHolder.
 */
package app.feed;

import kotlin.jvm.internal.Ref.BooleanRef;
import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.creativetool.filter.FilterContext;
import com.ss.android.ugc.aweme.creativetool.filter.FilterItemModel;
import com.ss.android.ugc.aweme.creativetool.publish.PublishContext;
import com.ss.android.ugc.aweme.creativetool.publish.config.PublishSetting;
import com.ss.android.ugc.aweme.creativetool.sticker.model.StickerContext;
import com.ss.android.vesdklite.editor.encode.param.VEVideoEncodeProfile;
import com.ss.android.vesdklite.log.LELogcat;
import com.ss.android.vesdklite.utils.VEResolution;
import com.ss.android.vesdklite.utils.VEUtilsLite;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.Ref.LongRef;

public final class VideoCompileTask<V> implements Callable {

    /**
     * Its task field is set only when the concurrent write-local path is chosen.
     */
    public final CompileHolder holder;

    public final PublishContext publishContext;

    public final ResultHolder compileSuccessCallback;

    public final ResultHolder compileFailCallback;

    /**
     * Receives the editor wrapped in an AtomicReference once init succeeds, and stays untouched if
     * init fails.
     */
    public final ObjectRef4 outputHolder;

    /**
     * A non-null value is one of the two conditions for the concurrent write-local path.
     */
    public final CameraParams compileConfigHolder;

    public final IntValueHolder cameraBox;

    /**
     * Receives the cancel handler that is registered just before compiling.
     */
    public PublishTaskCancelHandle uploadHolder;

    public VideoCompileTask(CompileHolder holder, PublishContext publishContext, ResultHolder compileSuccessCallback, ResultHolder compileFailCallback, ObjectRef4 outputHolder, CameraParams compileConfigHolder, IntValueHolder cameraBox, PublishTaskCancelHandle uploadHolder) {
        this.holder = holder;
        this.publishContext = publishContext;
        this.compileSuccessCallback = compileSuccessCallback;
        this.compileFailCallback = compileFailCallback;
        this.outputHolder = outputHolder;
        this.compileConfigHolder = compileConfigHolder;
        this.cameraBox = cameraBox;
        this.uploadHolder = uploadHolder;
    }

    @Override
    public final Object call() {
        Pair<Integer, Integer> sizePair;
        boolean isHighRes;
        WatermarkParam watermarkParam;
        PublishDebugDelayConfig.getPublishDebugDelayMs();
        // Old compile output for this creation is removed before a new compile starts.
        FileDeleter.delete(CreativeToolFileUtils.getCompileDir(this.publishContext.creativeInfo.creationId));
        CreativeToolFileUtils.getCompileDir(this.publishContext.creativeInfo.creationId);
        LayeredConfigManager.getInstance();
        // Index into the size-category list, 99 by default.
        int controlVersion = LayeredConfigManager.getInt(true, "compile_video_size_index", 99);
        List<String> sizeCategories = VideoSizeCategoryConfig.getVideoSizeCategory();
        // The index is used only when it lies between 0 and size minus 1; with the default 99 and,
        // say, three categories, the size falls back to 576x1024.
        if (!(sizeCategories.isEmpty()) && controlVersion < sizeCategories.size() && controlVersion >= 0) {
            sizePair = SizePairParser.toWidthHeightPair(sizeCategories.get(controlVersion));
        } else {
            sizePair = null;
        }
        if (sizePair == null) {
            sizePair = new Pair<>(576, 1024);
        }
        // Zero or negative sizes from parsing also fall back to 576x1024.
        if (sizePair.getFirst().intValue() <= 0 || sizePair.getSecond().intValue() <= 0) {
            sizePair = new Pair<>(576, 1024);
        }
        // Only a width of exactly 576 is upgraded to 720x1280, and only when the HEVC
        // high-resolution flag and hardware encoding are both on.
        if (HevcHighResolutionConfig.isEnabled() && sizePair.getFirst().intValue() == 576 && CodecUtil.isHardwareEncodeEnabled()) {
            sizePair = new Pair<>(720, 1280);
            CreativeToolLog.info("ResolutionConfig , use high resolution, supportHevc : " + CodecUtil.isHardwareEncodeEnabled());
        }
        int w = sizePair.getFirst().intValue();
        int h = sizePair.getSecond().intValue();
        // Caps the short side at 720: 1080x1920 becomes 720x1280, and so does 1920x1080, because
        // the replacement is always portrait.
        int shortSide;
        if (w > h) {
            shortSide = h;
        } else {
            shortSide = w;
        }
        if (shortSide > 720) {
            sizePair = new Pair<>(720, 1280);
        }
        // On failure both holders get code -1001 with the init error as the third value. The
        // method returns before the editor is stored or any listener is attached.
        EditorInitResult initResult = PreviewEditorFactory.create(null, this.publishContext, true, sizePair);
        if (initResult.errorCode != 0 || initResult.editor == null) {
            CreativeToolLog.error("VECompiler#compile, init Failed , errorCode : " + initResult.errorCode);
            this.compileSuccessCallback.setResult(new CompileVideoResult(-1001, "", (double) initResult.errorCode, true, true, false, false, null, null));
            this.compileFailCallback.setResult(new CompileVideoResult(-1001, "", (double) initResult.errorCode, true, true, false, false, null, null));
            return Unit.INSTANCE;
        }
        this.outputHolder.element = new AtomicReference(initResult.editor);
        VideoEditor videoEditor = initResult.editor;
        // Only fps is read later, and encodeFps starts from this fixed 30.
        VEUtilsLite.VEFileInfo videoInfo = new VEUtilsLite.VEFileInfo();
        VEResolution resolution = videoEditor.getLayerSize(-1);
        videoInfo.width = resolution.mWidth;
        videoInfo.height = resolution.mHeight;
        videoInfo.fps = 30;
        // A watermark is built only when publishing is allowed and the local watermark is not
        // forbidden.
        if (PublishSetting.canPublish() && !ForbidLocalWatermarkConfig.isForbidLocalWatermark()) {
            watermarkParam = null;
            try {
                String creationId = this.publishContext.creativeInfo.creationId;
                int mWidth = videoEditor.getLayerSize(-1).mWidth;
                int mHeight = videoEditor.getLayerSize(-1).mHeight;
                String caption = this.publishContext.getAwemeContext().caption;

                WatermarkParamsBuilder builder = new WatermarkParamsBuilder(creationId, mWidth, mHeight, caption);
                int[] watermarkSize = {videoEditor.getLayerSize(-1).mWidth, videoEditor.getLayerSize(-1).mHeight};
                String watermarkText = this.publishContext.compileInfo.watermarkText;
                // Empty watermark text yields an empty list rather than a one-item list holding an
                // empty string.
                watermarkParam = WatermarkCompileFactory.create(builder.getImagePath(true), builder.getImagePath(false), watermarkSize, builder.getText(), watermarkText.length() == 0 ? EmptyList.INSTANCE : Collections.singletonList(watermarkText), WatermarkPosition.ALL);
            } catch (Throwable e) {
                // the watermark is optional; compile without it
            }
        } else {
            watermarkParam = null;
        }
        VEResolution encodedResolution = videoEditor.getLayerSize(-1);
        PublishContext context = this.publishContext;
        int encodeFps = videoInfo.fps;
        StickerContext stickerContext = context.stickerContext;
        // With encodeFps at 30, the effects test never passes and the sticker branch keeps 30. In
        // the other branch, 30 stays unless enable_synthetic_fps_set is false, which gives -1.
        if ((stickerContext != null && stickerContext.hasStickers()) || (context.effectsContext != null && encodeFps < 10)) {
            LayeredConfigManager.getInstance();
            if (LayeredConfigManager.getInt(true, "edit_fps_limited", -1) <= 0 || encodeFps < 30) {
                encodeFps = 30;
            }
        } else {
            SettingsManager.getInstance();
            if (!SettingsManager.getBoolean("enable_synthetic_fps_set", true) || encodeFps <= 0) {
                encodeFps = -1;
            }
        }
        // Filled only after all handlers are built. They capture the box itself, so the params
        // must be stored before the compile call further down.
        ObjectRef4 compileParamRef = new ObjectRef4();
        compileParamRef.element = null;
        CompileType compileType;
        int ordinal;
        CompileParamBuilder paramsBuilder;
        // With a watermark both outputs are compiled. Without one, the fail holder gets a code-0
        // result at once and only the upload output is produced.
        if (watermarkParam != null) {
            compileType = CompileType.COMPILE_TYPE_BOTH;
            ordinal = CompileType.COMPILE_TYPE_BOTH.ordinal();
            paramsBuilder = new CompileParamBuilder(compileType);
            paramsBuilder.setWatermarkParam(watermarkParam);
        } else {
            this.compileFailCallback.setResult(new CompileVideoResult(0, "", -1.0, true, true, false, false, null, null));
            compileType = CompileType.COMPILE_TYPE_ONLY_UPLOAD;
            ordinal = CompileType.COMPILE_TYPE_ONLY_UPLOAD.ordinal();
            paramsBuilder = new CompileParamBuilder(compileType);
        }
        // Starts at 1 without a watermark and at 0 with one; the completion and progress handlers
        // share this counter.
        AtomicInteger compiledResultCount = new AtomicInteger(0);
        if (watermarkParam == null) {
            compiledResultCount.incrementAndGet();
        }
        String synthesisSettings = "";
        if ("".length() == 0) {
            LayeredConfigManager.getInstance();
            // Passed to the compiler as external JSON, and empty unless ve_synthesis_settings is
            // set.
            synthesisSettings = LayeredConfigManager.getString("ve_synthesis_settings", "");
        }
        PublishContext remuxContext = this.publishContext;
        boolean cutRemux;
        // only plain single-clip videos without stickers, effects or filters are remuxed
        remuxCheck:
        {
            boolean remuxable;
            // Original mode 2 is never remuxed, but it still reaches the preference read below
            // with remuxable set to false.
            if (remuxContext.creativeInfo.originalMode != 2) {
                if (remuxContext.creativeInfo.isImported()) {
                    cutRemux = false;
                    break remuxCheck;
                }
                if (remuxContext.editPreviewInfo.segments.size() > 1) {
                    cutRemux = false;
                    break remuxCheck;
                }
                if (remuxContext.stickerContext != null && remuxContext.stickerContext.hasStickers()) {
                    cutRemux = false;
                    break remuxCheck;
                }
                // This holds for any non-null effects context, so any effects context blocks
                // remux.
                if (remuxContext.effectsContext instanceof Object) {
                    cutRemux = false;
                    break remuxCheck;
                }
                FilterContext filterContext = remuxContext.filterContext;
                if (filterContext != null) {
                    Iterable filterItems = filterContext.filterItems;
                    if (filterItems != null) {
                        Object filterItem = null;
                        for (Object item : filterItems) {
                            // Only a filter item with filterFrom 1 blocks remux; the loop ignores
                            // other items.
                            if (((FilterItemModel) item).filterFrom == 1) {
                                filterItem = item;
                                break;
                            }
                        }
                        if (filterItem != null) {
                            cutRemux = false;
                            break remuxCheck;
                        }
                    }
                }
                remuxable = true;
            } else {
                remuxable = false;
            }
            // Remux also needs the key_is_encode preference to be false; the early exits above
            // skip this read.
            cutRemux = !PublishPreferences.repo.getBoolean("key_is_encode", false) && remuxable;
        }
        // Codec choice: HEVC publish with hardware encoding gives type 4 and forced hardware. With
        // high-resolution optimisation off, or width below 720, it gives type 2 without forcing.
        // Otherwise it forces hardware with type 4, or -1 when hardware encoding is unavailable.
        // For example, width 576 without HEVC gives 2.
        boolean isHWCodec = HevcPublishConfig.isEnabled();
        int forcedCodecType = 4;
        if (isHWCodec && CodecUtil.isHardwareEncodeEnabled()) {
            CreativeToolLog.info("VECompiler , use hardware encode, supportHevc: " + CodecUtil.isHardwareEncodeEnabled());
            forcedCodecType = 4;
            isHighRes = true;
        } else if (!HighResolutionOptConfig.isEnabled() || encodedResolution.mWidth < 720) {
            forcedCodecType = 2;
            isHighRes = false;
        } else {
            if (!CodecUtil.isHardwareEncodeEnabled()) {
                forcedCodecType = -1;
            }
            CreativeToolLog.info("VECompiler , use hardware encode, supportHevc: " + CodecUtil.isHardwareEncodeEnabled());
            isHighRes = true;
        }
        boolean riskVideoDetection = false;
        // Risky-video detection is read from config only for remuxed, detectable creations;
        // otherwise it stays false.
        if (cutRemux && this.publishContext.creativeInfo.isDetectable()) {
            LayeredConfigManager.getInstance();
            riskVideoDetection = LayeredConfigManager.getBoolean(true, "velite_enable_risky_video_detection", false);
        }
        paramsBuilder.setCompileFileType(this.publishContext.compileInfo.compileFileType);
        paramsBuilder.params.forceHwEncode = isHighRes;
        paramsBuilder.params.forcedCodecType = forcedCodecType;
        paramsBuilder.setVideoResolution(encodedResolution.mWidth, encodedResolution.mHeight);
        LELogcat.Log(1, "VECompileParam", "aurora_setVideoFPS = " + encodeFps);
        // Both outputs share the same fps and maximum fps.
        paramsBuilder.params.uploadSettings.mFps = encodeFps;
        paramsBuilder.params.watermarkSettings.mFps = encodeFps;
        LayeredConfigManager.getInstance();
        int videoMaxFps = LayeredConfigManager.getInt(true, "creative_compile_max_fps", -1);
        LELogcat.Log(1, "VECompileParam", "aurora_setVideoMaxFPS = " + videoMaxFps);
        paramsBuilder.params.uploadSettings.mMaxFps = videoMaxFps;
        paramsBuilder.params.watermarkSettings.mMaxFps = videoMaxFps;
        SettingsManager.getInstance();
        // Bitrate is the multiplier times 4,000,000: the default 1.0 gives 4,000,000 and 1.5 gives
        // 6,000,000.
        paramsBuilder.setVideoBitrate((long) (SettingsManager.getFloat("synthetic_video_bitrate", 1.0f) * ((float) 4) * ((float) 1000) * ((float) 1000)));
        LELogcat.Log(1, "VECompileParam", "aurora_setVideoInterval = 1");
        // Both outputs use a one-second keyframe interval.
        paramsBuilder.params.uploadSettings.mIFrameInterval = 1.0f;
        paramsBuilder.params.watermarkSettings.mIFrameInterval = 1.0f;
        paramsBuilder.setRemux(cutRemux);
        paramsBuilder.params.uploadSettings.forceSkipRemux = false;
        int profileType;
        // The record profile wins unless it is 1; in that case the hardware profile value is used,
        // since both inner branches yield it.
        if (RecordOpenHighProfile.getRecordOpenHighProfile() != 1) {
            profileType = RecordOpenHighProfile.getRecordOpenHighProfile();
        } else if (RecordHardwareProfile.getRecordHardwareProfile() == 1) {
            profileType = 1;
        } else {
            profileType = RecordHardwareProfile.getRecordHardwareProfile();
        }
        VEVideoEncodeProfile encodeProfile;
        // 2 maps to main, 8 to high, and any other value to baseline; for example, record 1 with
        // hardware 8 gives high.
        if (profileType == 2) {
            encodeProfile = VEVideoEncodeProfile.ENCODE_PROFILE_MAIN;
        } else if (profileType == 8) {
            encodeProfile = VEVideoEncodeProfile.ENCODE_PROFILE_HIGH;
        } else {
            encodeProfile = VEVideoEncodeProfile.ENCODE_PROFILE_BASELINE;
        }
        paramsBuilder.setVideoProfile(encodeProfile.ordinal());
        SettingsManager.getInstance();
        // Handed to the compiler as remuxLimit, 10,000,000 by default.
        int i = SettingsManager.getInt("bitrate_of_recode_threshold", 10000000);
        paramsBuilder.params.remuxLimit = i;
        paramsBuilder.params.externalJson = synthesisSettings;
        // These metadata keys are copied over into the upload output.
        List<String> metaDataKeys = MutableListUtils.asList("LvMetaInfo", "copyright", "com.android.information", "com.apple.quicktime.software", "com.apple.quicktime.information", "com.apple.quicktime.artwork");
        if (metaDataKeys != null) {
            paramsBuilder.params.uploadSettings.mCopyOverMetaDataKeys.addAll(metaDataKeys);
        }
        paramsBuilder.params.uploadSettings.mEnableDetectRiskyVideoInfo = riskVideoDetection;
        boolean writeLocal;
        // Write-local mode needs both a config holder and a ready uploader.
        if (this.compileConfigHolder != null) {
            writeLocal = CameraReadiness.isUploaderReady();
        } else {
            writeLocal = false;
        }
        // The handlers share the params box, the start-time box, an editor box and a cancel flag,
        // so values set later in this method are visible to them.
        CompileFailureHandler success = new CompileFailureHandler(this, compileParamRef, writeLocal);
        LongRef timeHolder = new LongRef();
        timeHolder.element = 0;
        ObjectRef4 videoEditorRef = new ObjectRef4();
        videoEditorRef.element = null;
        BooleanRef compileCancelled = new BooleanRef();
        compileCancelled.element = false;
        CompileDoneHandler doneHandler = new CompileDoneHandler(this, compileCancelled, timeHolder, compileParamRef, writeLocal, encodeFps, ordinal, encodedResolution, videoEditorRef, riskVideoDetection, compiledResultCount);
        EncodeListener encodeListener = new EncodeListener(this, doneHandler, success);
        if (writeLocal) {
            CreativeToolLog.info("VECompiler#compile, use concurrent compile, switch thread write local: true");
            // This executor is the one CompileHolder.release cancels.
            this.holder.task = new PublishExecutor("ConcurrentSynthetic");
            LayeredConfigManager.getInstance();
            // With the default true, isWriteFile becomes false and no file is written in this
            // mode.
            boolean skipWriteLocal = LayeredConfigManager.getBoolean(true, "creative_compile_skip_write_file", true);
            paramsBuilder.params.uploadSettings.encodeListener = encodeListener;
            paramsBuilder.params.uploadSettings.isWriteFile = !skipWriteLocal;
            paramsBuilder.setUseHWEncode(PublishPreferences.repo.getBoolean("key_can_use_hw", true));
            CreativeToolLog.info("aurora_creative_compile_skip_write_file_" + skipWriteLocal);
        }
        SettingsManager.getInstance();
        // This runs after the write-local setting, so any hardcode value other than 1 turns
        // hardware encoding off even on that path.
        if (SettingsManager.getInt("use_synthetic_hardcode", 0) != 1) {
            paramsBuilder.setUseHWEncode(false);
        }
        // Built only now, after every setter above; the listener and cancel handler read it
        // through the box.
        compileParamRef.element = paramsBuilder.build();
        videoEditor.setListener(new SynthesisProgressHolder(this, videoEditorRef, doneHandler, compileParamRef, writeLocal, compiledResultCount, timeHolder));
        // Registered before the compile call, so a cancel handler exists for the whole compile.
        this.uploadHolder.add(new CompileCancelHandler(this, compileParamRef, writeLocal));
        Pair<Integer, Integer> pairResolution = new Pair<>(encodedResolution.mWidth, encodedResolution.mHeight);
        EventParams eventParams = new EventParams();
        eventParams.put("fps", encodeFps);
        eventParams.put("compileType", ordinal);
        eventParams.put("resolution", ResolutionFormatter.formatSize(pairResolution));
        EventAnalytics.sendEvent("ul_editor_start_compile", eventParams.params);
        CreativeToolLog.warn("VECompiler#compile, startCompile ; creationId : " + this.publishContext.creativeInfo.creationId + " ... , has watermark : " + (watermarkParam != null));
        // A non-zero return means the compile never started, and both holders get -1001 with that
        // value. Zero only starts it: results arrive later through the listener and handlers,
        // which receive the start time recorded here.
        int compileResult = videoEditor.compile((CompileParams) compileParamRef.element);
        if (compileResult != 0) {
            this.compileSuccessCallback.setResult(new CompileVideoResult(-1001, "", (double) compileResult, true, true, false, false, null, null));
            this.compileFailCallback.setResult(new CompileVideoResult(-1001, "", (double) compileResult, true, true, false, false, null, null));
        } else {
            timeHolder.element = System.currentTimeMillis();
        }
        return Unit.INSTANCE;
    }
}
