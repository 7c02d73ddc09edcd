package app.feed;

import com.ss.android.ugc.aweme.creativetool.publish.PublishContext;
import com.ss.android.ugc.aweme.creativetool.uploader.CreativeToolUploadApi;
import com.ss.android.ugc.aweme.creativetool.uploader.model.UploadAuthKey;
import com.ss.android.ugc.aweme.creativetool.uploader.model.UploadVideoResult;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.internal.Ref;

/**
 * Publisher of a video: compiles it (VideoCompileTask, progress as stage 0), then uploads the
 * compiled file (UploadVideoTask, progress as stage 2). Compile and upload share one task handle,
 * so cancelling the synthesis also stops the upload. Synthesis may start before the publish does
 * (pre-synthesis, pre-upload); an upload finished before the publish starts is only stored, and
 * the stored result is picked up once the publish fetches its auth key.
 */
public abstract class AbstractPublisher extends BasePublisher {
    private static final String TAG = "AbstractPublisher";

    /** The create-aweme answer, kept until the publish can finish. */
    public AwemeResponse awemeResponse;
    /** Set once the publish has been reported as succeeded. */
    public boolean publishSuc;
    /** Upload as soon as the key and the compiled video are there, before the publish starts. */
    public boolean preUpload;
    /**
     * The upload reads the output while it is still being compiled. That path needs the
     * concurrent upload source (CameraParams), which this publisher does not hand on yet, so the
     * upload always waits for the compiled file.
     */
    public boolean parallelUpload;
    /** Handle of the running synthesis and upload; null before synthesis and after a cancel. */
    public PublishTaskCancelHandle taskHandle;
    /** The finished watermark compile, kept for a publish that starts after it. */
    public CompileVideoResult watermarkResult;
    public boolean uploading;
    public SaveToCameraAction<String> cameraSaver;

    public AbstractPublisher(ToolLogger logger) {
        super(logger);
    }

    /** Called when pre-synthesis or pre-upload begins, before anything is compiled. */
    public abstract void onPrePublishStart();

    /** Called after a running synthesis has been cancelled. */
    public abstract void onSyntheticCancel();

    @Override
    public void preSynthetic(PublishContext context) {
        CreativeToolLog.info(TAG, "preSynthetic");
        publishModel = context;
        onPrePublishStart();
    }

    @Override
    public void preUpload(PublishContext context) {
        CreativeToolLog.info(TAG, "preUpload");
        preUpload = true;
        preSynthetic(context);
        genUploadAuthKey();
    }

    @Override
    public void cancelSynthetic(boolean needLog) {
        if (needLog) {
            CreativeToolLog.info(TAG, "cancelSynthetic");
        }
        PublishTaskCancelHandle handle = taskHandle;
        // Cleared first, so the results the cancel settles are dropped by the callbacks below.
        taskHandle = null;
        watermarkResult = null;
        uploading = false;
        if (handle != null) {
            handle.cancel();
        }
        onSyntheticCancel();
    }

    /**
     * Starts the compile once; a later call (the publish starting after a pre-synthesis) only
     * hands on a watermark compile that has already finished.
     */
    @Override
    public void syntheticMedia() {
        if (taskHandle != null) {
            if (watermarkResult != null) {
                onWatermarkSyntheticSuccess();
            }
            return;
        }
        CreativeToolLog.info(TAG, "syntheticMedia");
        startSyntheticTime = System.currentTimeMillis();
        endSyntheticTime = 0L;
        PublishStateDispatcher.reportSynthesisResult(SynthesisStep.START, publishModel, false, null, null, parallelUpload);
        PublishTaskCancelHandle handle = new PublishTaskCancelHandle();
        taskHandle = handle;
        CompileHolder holder = new CompileHolder();
        ResultHolder<CompileVideoResult> normal = new ResultHolder<>();
        ResultHolder<CompileVideoResult> watermark = new ResultHolder<>();
        ObjectRef4 editorRef = new ObjectRef4();
        VideoCompileTask compileTask = new VideoCompileTask(holder, publishModel, normal, watermark, editorRef, null, new FirstStageProgressListener(this), handle);
        TaskExecutor.call(compileTask, ExecutorProvider.backgroundExecutor(), null).continueWith(task -> {
            // A compile that threw frees the editor and fails both outputs.
            if (task.isFaulted()) {
                holder.release((AtomicReference) editorRef.element);
                normal.trySetError(task.getError());
                watermark.trySetError(task.getError());
            }
            return null;
        });
        normal.task.continueWith(task -> {
            onNormalCompiled(handle, task);
            return null;
        }, TaskExecutor.UI_THREAD_EXECUTOR);
        watermark.task.continueWith(task -> {
            CompileVideoResult result = task.isFaulted() ? null : task.getResult();
            if (handle == taskHandle && result != null && result.isSuccess()) {
                watermarkResult = result;
                onWatermarkSyntheticSuccess();
            }
            return null;
        }, TaskExecutor.UI_THREAD_EXECUTOR);
    }

    private void onNormalCompiled(PublishTaskCancelHandle handle, TaskExecutor<CompileVideoResult> task) {
        if (handle != taskHandle) {
            return;
        }
        if (endSyntheticTime == 0L) {
            endSyntheticTime = System.currentTimeMillis();
        }
        CompileVideoResult result = task.isFaulted() ? null : task.getResult();
        Exception error = task.getError();
        boolean success = result != null && result.isSuccess();
        PublishStateDispatcher.reportSynthesisResult(SynthesisStep.END, publishModel, success, error, result, parallelUpload);
        publishEndedMob.onSyntheticResult(success ? PublishResult.SUCCESS : PublishResult.FAILED, startSyntheticTime, result, error);
        if (success) {
            onNormalSyntheticSuccess(result);
        } else {
            // A failed compile may be started again by the next syntheticMedia.
            taskHandle = null;
            onPublishError(error != null ? error : new CompileResultState(result));
        }
    }

    /** Uploads the compiled video with the key; does nothing while an upload is running. */
    public final void uploadVideo(UploadAuthKey authKey) {
        if (uploading) {
            return;
        }
        CreativeToolLog.info(TAG, "uploadVideo, startPublish: " + startPublish + ", preUpload: " + preUpload);
        startUploadTime = System.currentTimeMillis();
        endUploadTime = 0L;
        PublishStateDispatcher.reportUploadResult(IUploadListener.START, publishModel, uploaderType, 0, false, parallelUpload, !startPublish);
        CreativeToolUploadApi uploadApi = CreativeToolUploadApi.Companion.getInstance();
        UploadClient uploader = uploadApi != null ? uploadApi.genVideoUploader(authKey, new VideoUploadInfo(publishModel.compileInfo.getAvailablePath())) : null;
        if (uploader == null) {
            // As for images: -1001 without an upload API, -1003 when it gave no uploader.
            onVideoUploaded(failedResult(uploadApi == null ? -1001 : -1003));
            return;
        }
        uploading = true;
        if (taskHandle == null) {
            taskHandle = new PublishTaskCancelHandle();
        }
        ResultHolder<UploadVideoResult> resultHolder = new ResultHolder<>();
        Ref.BooleanRef concurrentUpload = new Ref.BooleanRef();
        concurrentUpload.element = parallelUpload;
        UploadTaskConfig config = new UploadTaskConfig(new SecondStageProgressListener(this), taskHandle, null, false, new CancelCallbackHolder(), 0, !startPublish);
        uploader.setProgressCallback(new UploadVideoTask(concurrentUpload, new Ref.LongRef(), resultHolder, uploader, new RetryCountRef(), publishModel, config, authKey));
        taskHandle.add(new UploadCancelListener(null, uploader));
        uploader.start();
        resultHolder.task.continueWith(task -> {
            onVideoUploaded(task.isFaulted() ? null : task.getResult());
            return null;
        }, TaskExecutor.UI_THREAD_EXECUTOR);
    }

    private void onVideoUploaded(UploadVideoResult result) {
        uploading = false;
        if (result != null && result.succ) {
            PublishStateDispatcher.reportUploadResult(IUploadListener.FAILED, publishModel, uploaderType, 0, true, result.concurrentUpload, !startPublish);
            UploadResultStore.saveUploadResult(publishModel, result);
            // Before the publish starts the result is only stored; onGetAuthKeySuccess loads it.
            if (startPublish) {
                onUploadSuccess(result);
            }
            return;
        }
        UploadVideoResult failed = result != null ? result : failedResult(-1002);
        int code = (int) failed.errorCode;
        // -66666 is a cancelled upload: the cancel itself has been reported.
        if (code == -66666) {
            return;
        }
        PublishStateDispatcher.reportUploadResult(IUploadListener.FAILED, publishModel, uploaderType, code, false, failed.concurrentUpload, !startPublish);
        publishEndedMob.onUploadResult(PublishResult.FAILED, startUploadTime, failed, code, uploaderType);
        onPublishError(new VideoUploadError(code));
    }

    private UploadVideoResult failedResult(int code) {
        return new UploadVideoResult(false, "", "", "", null, 0, code, "", "", "", 0, 0, parallelUpload, 0L, new ArrayList<>(), null);
    }

    /** Saves the video to the gallery once; a repeated call reports the same save again. */
    @Override
    public void saveToCameraIfNeed() {
        if (cameraSaver == null) {
            cameraSaver = new SaveToCameraAction<>(publishModel, this, publishModel.compileInfo.getAvailablePath());
        }
        cameraSaver.run();
    }
}
