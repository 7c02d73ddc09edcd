/*
 * Handles the end of a video compile, called with an output path and a skip flag. The first call
 * that finds the shared done flag clear goes on; it measures the output file and reports a -1003
 * failure when the file is missing or empty. Otherwise it sends a compile-done analytics event,
 * may run risky-video detection on remux outputs, and completes the success callback. The done
 * flag, start time, settings, risk info and counter are shared refs supplied by the caller, so
 * other callbacks can read and change the same state. The output holder is released once the
 * shared counter reaches two.
 */
package app.feed;

import kotlin.jvm.internal.Ref.BooleanRef;
import com.ss.android.vesdklite.utils.VEResolution;

import java.io.File;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref.LongRef;

public final class CompileDoneHandler extends LambdaBase implements Function2 {
    public VideoCompileTask compiler;
    public BooleanRef doneFlag;
    public LongRef startTime;
    /**
     * Holds a CompileParams; its upload and watermark settings supply the encoder flags and the
     * remux flag for both the failure result and the success result.
     */
    public ObjectRef compileSettingRef;
    public boolean useHwEncoder;
    public int fpsValue;
    public int compileTypeValue;
    public VEResolution resolution;
    /**
     * Risk info string: null means none has been found yet, "" is stored for non-remux outputs,
     * and detection may fill it in for remux outputs.
     */
    public ObjectRef riskInfoRef;
    public boolean checkRisk;
    /**
     * Shared with other completion paths; each successful call here increments it, and release
     * happens once the count is two or more.
     */
    public AtomicInteger finishedCounter;

    public CompileDoneHandler(VideoCompileTask compiler, BooleanRef doneFlag, LongRef startTime,
                       ObjectRef compileSettingRef, boolean useHwEncoder, int fpsValue,
                       int compileTypeValue, VEResolution resolution, ObjectRef riskInfoRef,
                       boolean checkRisk, AtomicInteger finishedCounter) {
        super(2);
        this.compiler = compiler;
        this.doneFlag = doneFlag;
        this.startTime = startTime;
        this.compileSettingRef = compileSettingRef;
        this.useHwEncoder = useHwEncoder;
        this.fpsValue = fpsValue;
        this.compileTypeValue = compileTypeValue;
        this.resolution = resolution;
        this.riskInfoRef = riskInfoRef;
        this.checkRisk = checkRisk;
        this.finishedCounter = finishedCounter;
    }

    @Override
    public final Object invoke(Object outputPath, Object param) {
        // Casts the raw Function2 arguments, so a non-String path or a non-Boolean flag throws
        // ClassCastException before any state changes.
        onCompileDone((String) outputPath, (Boolean) param);
        return Unit.INSTANCE;
    }

    public final void onCompileDone(String outputPath, Boolean compileSkipped) {
        // Locks on this handler, so repeated calls through the same instance run one at a time and
        // the flag check and set below cannot interleave.
        synchronized (this) {
            if (this.doneFlag.element) {
                CreativeToolLog.error("VECompiler#compile, already invoked compile done");
                return;
            }
            // The flag is set before the size check, so after a failure report every later call
            // only logs and returns.
            this.doneFlag.element = true;
            // A null path falls back to the path recorded in the publish context's compile info.
            String resultPath = outputPath != null ? outputPath : this.compiler.publishContext.compileInfo.outputPath;
            File outputFile = new File(resultPath);
            long fileSize;
            if (outputFile.exists()) {
                fileSize = outputFile.length();
            } else {
                fileSize = 0;
            }
            // Elapsed time since the shared start time, used only in the log line; the analytics
            // duration below is measured again later.
            long compileTime = System.currentTimeMillis() - this.startTime.element;
            CreativeToolLog.info("VECompiler#compile, normalCompileDone: fileSize: " + fileSize + ", compile time: " + compileTime);

            // Remux is kept as 0 or 1 because the same value goes straight into the event params.
            int isRemux = ((CompileParams) this.compileSettingRef.element).uploadSettings.isRemux ? 1 : 0;

            // A missing file gives size 0, so a missing output and an empty output both take this
            // failure path; the finished counter is not incremented here.
            if (fileSize <= 0) {
                boolean uploadHw = ((CompileParams) this.compileSettingRef.element).uploadSettings.useHWEncoder;
                boolean watermarkHw = ((CompileParams) this.compileSettingRef.element).watermarkSettings.useHWEncoder;
                CompileVideoResult errorResult = new CompileVideoResult(
                        -1003,
                        "", -1.0d, uploadHw, watermarkHw,
                        this.useHwEncoder, isRemux != 0, (String) null, (List<String>) null);
                this.compiler.holder.notifyFailure(
                        (AtomicReference) this.compiler.outputHolder.element,
                        this.compiler.compileSuccessCallback,
                        this.compiler.compileFailCallback,
                        errorResult,
                        this.compiler.compileConfigHolder);
                return;
            }

            int fps = this.fpsValue;
            int compileType = this.compileTypeValue;
            Integer width = this.resolution.mWidth;
            Integer height = this.resolution.mHeight;
            Pair resolution = new Pair(width, height);
            long compileCost = System.currentTimeMillis() - this.startTime.element;
            // A null skip flag counts as not skipped and is reported as 0.
            boolean skipCompile = compileSkipped != null ? compileSkipped.booleanValue() : false;

            EventParams params = new EventParams();
            params.put("fps", fps);
            params.put("compileType", compileType);
            params.put("resolution", ResolutionFormatter.formatSize(resolution));
            params.put("duration", compileCost);
            params.put("isRemux", isRemux);
            params.put("is_skip_compile", skipCompile ? 1 : 0);
            EventAnalytics.sendEvent("ul_editor_origin_compile_done", params.map);

            // Runs detection again only when no risk info exists yet, risk checking was requested,
            // and the output is a remux.
            if ((String) this.riskInfoRef.element == null && this.checkRisk && isRemux != 0) {
                String resolvedPath = outputFile.getAbsolutePath();
                // Detection needs both the config switch, which defaults to false, and ffmpeg
                // support; otherwise the risk info is explicitly left null.
                boolean riskDetected = VeConfigStore.getInstance().getBoolean("velite_enable_risky_video_detection", false)
                        && EngineConfig.isFfmpegEnabled();
                if (riskDetected) {
                    // Calls the detector by reflection, passing the absolute output path; the
                    // result is cast to String and stored in the shared ref.
                    this.riskInfoRef.element = (String) ReflectInvoker.invoke(
                            "com.ss.android.veliteffm.utils.VEUtilsLiteExtension",
                            "detectRiskyVideoInfo",
                            new Object[]{resolvedPath});
                } else {
                    this.riskInfoRef.element = null;
                }
                CreativeToolLog.info("VECompiler#compile risk info redetected, " + (String) this.riskInfoRef.element + " ");
            }

            // A non-remux output with no risk info gets "", while a remux output that found none
            // keeps null.
            if ((String) this.riskInfoRef.element == null && isRemux == 0) {
                this.riskInfoRef.element = "";
            }

            boolean uploadHw = ((CompileParams) this.compileSettingRef.element).uploadSettings.useHWEncoder;
            boolean watermarkHw = ((CompileParams) this.compileSettingRef.element).watermarkSettings.useHWEncoder;
            // Sets the success result only if the callback's task is not yet completed, so an
            // earlier result or failure is not overwritten.
            if (!this.compiler.compileSuccessCallback.task.isCompleted()) {
                CompileVideoResult finalResult = new CompileVideoResult(
                        0, "", -1.0d, uploadHw, watermarkHw,
                        this.useHwEncoder, isRemux != 0,
                        (String) this.riskInfoRef.element, (List<String>) null);
                this.compiler.compileSuccessCallback.setResult(finalResult);
            }

            // With a counter that starts at 0, the second successful completion among the handlers
            // sharing it releases the output holder; the first does not.
            if (this.finishedCounter.incrementAndGet() >= 2) {
                this.compiler.holder.release((AtomicReference) this.compiler.outputHolder.element);
            }
        }
    }
}
