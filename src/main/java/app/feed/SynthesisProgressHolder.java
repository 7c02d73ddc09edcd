/*
 * Handles native callbacks from a video compile that uses upload and watermark settings, updating
 * shared state of the VideoCompileTask. Finishing the upload output needs two events, the
 * compile-done callback here and the final data write in EncodeDataTask, tied together by the
 * holder's active and canceled flags. The finishCount counter, bumped by the watermark-done branch
 * and by sticker error codes, releases the holder's output once it reaches two. Failures build a
 * CompileVideoResult from the encoder settings in outputRef and either go through the holder's
 * notifyFailure or are only reported as a failed END step.
 */
package app.feed;

import callables.OwnerCallable;

import com.ss.android.vesdklite.utils.VEUtilsLite;

import java.io.File;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Pair;
import kotlin.jvm.internal.Ref.LongRef;

public final class SynthesisProgressHolder implements NativeCallback {
    public final VideoCompileTask task;
    /**
     * Receives the risk info message sent with type 4146.
     */
    public ObjectRef sourceRef;
    public CompileDoneHandler completionHandler;
    /**
     * Holds the CompileParams whose encoder and remux settings go into every failure result.
     */
    public ObjectRef outputRef;
    /**
     * Set at construction; decides whether an encode error goes through notifyFailure or is only
     * reported.
     */
    public boolean writeFinished;
    public AtomicInteger finishCount;
    /**
     * Subtracted from System.currentTimeMillis, so it holds a millisecond timestamp.
     */
    public LongRef startTime;
    
    public SynthesisProgressHolder(VideoCompileTask task, ObjectRef sourceRef, CompileDoneHandler completionHandler, ObjectRef outputRef, boolean writeFinished, AtomicInteger finishCount, LongRef startTime) {
        this.task = task;
        this.sourceRef = sourceRef;
        this.completionHandler = completionHandler;
        this.outputRef = outputRef;
        this.writeFinished = writeFinished;
        this.finishCount = finishCount;
        this.startTime = startTime;
    }
    
    @Override
    public final void onCallback(int code, long arg1, double arg2, String msg) {
switch (code) {
    case 4119: {
        String filePath = task.publishContext.compileInfo.outputPath;
        File compilerSynthesis = new File(filePath);
        // A missing or empty output file fails the publish.
        if (!compilerSynthesis.exists() || compilerSynthesis.length() <= 0) {
            PublishUtils.failPublish(task.publishContext);
        }
        boolean watermarkDone = false;
        
        // The success result is set only if the fail-callback task has not completed yet;
        // trySetResult's return value is only logged.
        if (!task.compileFailCallback.task.isCompleted()) {
            watermarkDone = task.compileFailCallback.trySetResult(new CompileVideoResult(0, "", -1.0, true, true, false, false, null, null));
            CreativeToolLog.debug("VECompiler#compil, TE_INFO_WATER_COMPILE_DONE, setResult: " + watermarkDone );
        } else {
            CreativeToolLog.debug(
                "VECompiler#compil, TE_INFO_WATER_COMPILE_DONE, ignore set result, task isCompleted: " + task.compileFailCallback.task.isCompleted() + 
                ", task isCancelled: " + task.compileFailCallback.task.isCancelled() + 
                ", task isFaulted: " + task.compileFailCallback.task.isFaulted()
            );
        }
        
        // Release needs two finish events: with the counter starting at 0, the first increment
        // gives 1 and the second gives 2, which releases; sticker error codes in the default
        // branch add to the same count.
        if (finishCount.incrementAndGet() >= 2) {
            task.holder.release((AtomicReference) this.task.outputHolder.element);
        }
        // File info may be null, in which case fps and bitrate log as null and no analytics event
        // is sent.
        VEUtilsLite.VEFileInfo fileInfo = VEUtilsLite.getFileInfo(compilerSynthesis.getAbsolutePath());
        CreativeToolLog.info("VECompiler#compile, TE_INFO_WATER_COMPILE_DONE: fps: " + ( fileInfo != null ? Integer.valueOf(fileInfo.fps) : null) + ", bitrate: " + ( fileInfo != null ? Integer.valueOf(fileInfo.bitrate) : null));
        if (fileInfo != null) {
            int fps = fileInfo.fps;
            Integer width = fileInfo.width;
            Integer height = fileInfo.height;
            Pair<Integer, Integer> pair = new Pair<>(width, height);
            // The reported duration is wall time since startTime, while file_duration_ms comes
            // from the file itself.
            long currentTimeMillis = System.currentTimeMillis() - startTime.element;
            int bitrate = fileInfo.bitrate;
            int duration = fileInfo.duration;
            // The flag is sent as 1 or 0.
            int useHWEncoder = ((CompileParams) outputRef.element).watermarkSettings.useHWEncoder ? 1 : 0;
            EventParams params = new EventParams();
            params.put("fps", fps);
            params.put("resolution", ResolutionFormatter.formatSize(pair));
            params.put("duration", currentTimeMillis);
            params.put("file_bitrate", bitrate);
            params.put("file_duration_ms", duration);
            params.put("use_hw_encode", useHWEncoder);
            
            EventAnalytics.sendEvent("ul_editor_water_compile_done", params.map);
        }
        break;
    }
    case 4103: {
        CreativeToolLog.error("VECompiler#compile, invoked compile done: writLocalFinish: " + task.holder.active);
        // Marks compile done; if the last encoded chunk is already written, completion happens
        // here with no path, otherwise EncodeDataTask completes it after the final write.
        task.holder.canceled = true;
        if (task.holder.active) {
            completionHandler.onCompileDone(null, false);
        }
        break;
    }
    case 4105: {
        CreativeToolLog.debug("VECompiler#compile, Compile progress ; type: " + code + ", msg: " + msg + ", f: " + arg2 + " ... ");
        // Progress goes to a callable on the default executor with the raw double value.
        TaskExecutor.call(new ProgressCallable(this, arg2), TaskExecutor.DEFAULT_EXECUTOR, null);
        break;
    }
    // Watermark progress is ignored here.
    case 4120: { 
        break;
    }
    case 4146: {
        // The risk info text replaces whatever sourceRef held.
        sourceRef.element = msg;
        CreativeToolLog.info("VECompiler#compile risk info detected, " + msg + " ");
        break;
    }
    case 4104: {
        CreativeToolLog.error("VECompiler#compile, ignore compile file: writLocalFinish: " + task.holder.active);

        // Only after the final write does this branch run a callable and complete with the upload
        // file path and true; before that, the event is only logged.
        if (task.holder.active) {
            TaskExecutor.call(new OwnerCallable(this, 57), TaskExecutor.DEFAULT_EXECUTOR, null);
            
            String str = ((CompileParams) outputRef.element).uploadSettings.path;
            completionHandler.onCompileDone(str, true);
        }
        break;
    }
    case 8194: {
        // When the publish error code option is on, encode errors are dropped with no log and no
        // result.
        if (PublishErrorCodeOptConfig.isPublishErrorCodeOptEnabled()) {
            break;
        }
        CreativeToolLog.error("VECompiler#compile, CompileFailed ; type: " + code + ", msg: " + msg + ", f: " + arg2 + " ... ");
        // An encode error stores false under key_can_use_hw.
        PublishPreferences.repo.storeBoolean("key_can_use_hw", false);
        boolean useHWEncoder = ((CompileParams) outputRef.element).uploadSettings.useHWEncoder;
        boolean useHWEncoder2 = ((CompileParams) outputRef.element).watermarkSettings.useHWEncoder;
        boolean isRemux = ((CompileParams) outputRef.element).uploadSettings.isRemux;
        String str = msg;
        if (msg == null) {
            str = "";
        }
        CompileVideoResult compileVideoResult = new CompileVideoResult(code, str, arg2, useHWEncoder, useHWEncoder2, writeFinished, isRemux, null, null);
        // writeFinished picks the path: true sends the result through the holder's notifyFailure
        // with the task's callbacks, false only reports a failed END step.
        if (writeFinished) {
            task.holder.notifyFailure((AtomicReference) this.task.outputHolder.element, this.task.compileSuccessCallback, this.task.compileFailCallback, compileVideoResult, this.task.compileConfigHolder);
        } else {
            PublishStateDispatcher.reportSynthesisResult(SynthesisStep.END, this.task.publishContext, false, null, compileVideoResult, true);
        }
        break;
    }
    default: {
        // Effect codes always go through notifyFailure, whatever writeFinished is; creation or
        // sticker codes only report END, and sticker codes also count toward finishCount.
        if (PublishUtils.isEffectEnabled(code)) {
            boolean useHWEncoder3 = ((CompileParams) outputRef.element).uploadSettings.useHWEncoder;
            boolean useHWEncoder4 = ((CompileParams) outputRef.element).watermarkSettings.useHWEncoder;
            boolean isRemux2 = ((CompileParams) outputRef.element).uploadSettings.isRemux;
            String str2 = msg;
            if (msg == null) {
                str2 = "";
            }
            CompileVideoResult compileVideoResult2 = new CompileVideoResult(code, str2, arg2, useHWEncoder3, useHWEncoder4, writeFinished, isRemux2, null, null);
            task.holder.notifyFailure((AtomicReference) this.task.outputHolder.element, this.task.compileSuccessCallback, this.task.compileFailCallback, compileVideoResult2, this.task.compileConfigHolder);
            CreativeToolLog.error("VECompiler#compile, CompileFailed ; type: " + code + ", msg: " + msg + ", f: " + arg2 + " ... ");
        } else {
            boolean isCreationEnabled = PublishUtils.isCreationEnabled(code);
            boolean isStickerEnabled = PublishUtils.isStickerEnabled(code);
            if (isStickerEnabled || isCreationEnabled) {
                boolean useHWEncoder5 = ((CompileParams) outputRef.element).uploadSettings.useHWEncoder;
                boolean useHWEncoder6 = ((CompileParams) outputRef.element).watermarkSettings.useHWEncoder;
                boolean isRemux3 = ((CompileParams) outputRef.element).uploadSettings.isRemux;
                String str3 = msg;
                if (msg == null) {
                    str3 = "";
                }
                CompileVideoResult compileVideoResult3 = new CompileVideoResult(code, str3, arg2, useHWEncoder5, useHWEncoder6, writeFinished, isRemux3, null, null);
                PublishStateDispatcher.reportSynthesisResult(SynthesisStep.END, task.publishContext, false, null, compileVideoResult3, true);
                if (isStickerEnabled) {
                    finishCount.getAndIncrement();
                }
            }
            CreativeToolLog.error("VECompiler#compile, reported error code ; type: " + code + ", msg: " + msg + ", f: " + arg2 + " ... ");
        }
    }
}
    }
}
