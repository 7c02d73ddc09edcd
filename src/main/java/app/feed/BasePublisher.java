/*
 * Shared base for publishers that take one publish through synthesis, an upload auth key, video
 * upload, post creation and follow-up uploads. startPublish or startDiskResumePublish sets
 * publishModel and the start time, initialises the publishEndedMob tracker and enables callbacks.
 * The stage hooks (onNormalSyntheticSuccess, onUploadSuccess, onPublishSuccess) then move the flow
 * forward. Progress, errors and results go out through the callbacks listener set. The
 * cache-clear, frame-extract, auth-key and create-post steps are each created once per publisher,
 * and later calls reuse or skip them.
 */
package app.feed;

import Y.ACallableS2S0200000_1;
import Y.ACallableS4S0100000_1;

import com.ss.android.ugc.aweme.creativetool.publish.PublishContext;
import com.ss.android.ugc.aweme.creativetool.publish.extract.OriginalSoundUploadService;
import com.ss.android.ugc.aweme.creativetool.publish.extract.video.VideoFramesUploadService;
import com.ss.android.ugc.aweme.creativetool.uploader.model.UploadAuthKey;
import com.ss.android.ugc.aweme.creativetool.uploader.model.UploadVideoResult;

import kotlin.Unit;

public abstract class BasePublisher implements PublisherBase {
    public static final BasePublisherCompanion Companion = new BasePublisherCompanion();
    /**
     * Created once by clearCache; later calls only attach another continuation to this same task.
     */
    public TaskExecutor<Unit> clearCacheTask;
    public CompileVideoResult compileVideoResult;
    public CreateAwemeAction createAwemeAction;
    public long endPublishTime;
    public long endSyntheticTime;
    public long endUploadTime;
    /**
     * Set by the first extraFrame call that has a non-null response; after that, extraFrame does
     * nothing.
     */
    public TaskExecutor<Unit> extraFrameTask;
    public AuthKeyAction genAuthKeyAction;
    /**
     * Becomes true only in startDiskResumePublish and is passed to the publish start tracking.
     */
    public boolean isDiskResumePublish;
    /**
     * Set by cancelPublish; this class never clears it.
     */
    public boolean publishCanceled;
    public PublishContext publishModel;
    public String save2CameraPath;
    public boolean startPublish;
    public long startPublishTime;
    public long startSyntheticTime;
    public long startUploadTime;
    public UploadVideoResult uploadVideoResult;
    public int uploaderType;
    /**
     * Starts with one CompileStateForwarder wrapping the constructor's listener. cancelPublish
     * sets its disabled flag and both start methods clear it.
     */
    public final MulticastListenerSet callbacks;
    /**
     * Tracker for this publish's stages and timings. If setPublishEndedMob replaces it, actions
     * built afterwards get the new tracker, while actions already built keep the old one.
     */
    public PublishTaskHolder publishEndedMob;
    public final PublishTaskFactory taskFactory;
    /**
     * Holds minProgress and maps stage progress into overall progress; CreateAwemeAction receives
     * it too.
     */
    public final SchedulerHost mCalculator;

    /**
     * Each publisher gets its own tracker, task factory and progress host, and the given listener
     * is its only initial callback.
     */
    public BasePublisher(ToolLogger listener) {
        MulticastListenerSet listeners = new MulticastListenerSet();
        listeners.add(new CompileStateForwarder(listener));
        callbacks = listeners;
        this.publishEndedMob = new PublishTaskHolder();
        this.taskFactory = new PublishTaskFactory();
        this.mCalculator = new SchedulerHost();
    }

    @Override
    public void cancelPublish() {
        CreativeToolLog.info("BasePublisher", "cancelPublish");
        // needLog is false here, so the subclass is asked not to log this stop. The tracker's
        // cancel runs only after publishCanceled is set.
        cancelSynthetic(false);
        disableCallbacks();
        publishCanceled = true;
        this.publishEndedMob.cancel();
    }

    public final void clearCache() {
        TaskExecutor<Unit> clearTask;
        if (this.clearCacheTask == null) {
            PublishContext context = this.publishModel;
            ABTestManager.getInstance();
            // The AB value creative_pre_clear_cache_publish, default 2, chooses the mode. Any
            // non-zero value clears the cache on the IO executor; 0 uses an already-finished task
            // instead.
            int mode = ABTestManager.getInt(true, "creative_pre_clear_cache_publish", 2);
            if (mode != 0) {
                clearTask = TaskExecutor.call(new ACallableS4S0100000_1(context, 67), ExecutorProvider.ioExecutor(), null);
            } else {
                clearTask = TaskExecutor.forResult(Unit.INSTANCE);
            }
            this.clearCacheTask = clearTask;
        }
        // Runs on every call, even when the task already exists, so each call adds one more
        // continuation on the UI thread.
        this.clearCacheTask.continueWith(new TaskContinuationDispatcher(this, 47), TaskExecutor.UI_THREAD_EXECUTOR);
    }

    public final void disableCallbacks() {
        callbacks.disabled = true;
    }

    public final void enableCallbacks() {
        callbacks.disabled = false;
    }

    public final void endPublish() {
        endPublishTime = System.currentTimeMillis();
    }

    public final void extraFrame(AwemeResponse resultInfo) {
        // Frames are extracted at most once per publisher and only for a non-null response.
        if (extraFrameTask == null && resultInfo != null) {
            PublishContext context = this.publishModel;
            extraFrameTask = TaskExecutor.call(new ACallableS2S0200000_1(context, resultInfo, 17), ExecutorProvider.backgroundExecutor(), null);
        }
    }

    public final void genUploadAuthKey() {
        CreativeToolLog.info("BasePublisher", "run genUploadAuthKey action");
        // Built on first use with the tracker current at that moment, then rerun on every later
        // call.
        if (this.genAuthKeyAction == null) {
            PublishContext context = this.publishModel;
            PublishTaskHolder tracker = this.publishEndedMob;
            this.genAuthKeyAction = new AuthKeyAction(context, this, tracker);
        }
        this.genAuthKeyAction.run();
    }

    public final PublishContext getPublishModel() {
        return this.publishModel;
    }

    /** Stops a running synthesis; needLog asks the subclass to log the cancel. */
    public abstract void cancelSynthetic(boolean needLog);

    public abstract void onCreateAwemeSuccess(AwemeResponse response);

    public abstract void onDiskResumePublishStart();

    public abstract void onGetAuthKeyFailed();

    public abstract void onGetAuthKeySuccess(UploadAuthKey authKey);

    /**
     * Keeps the compile result that onUploadSuccess later hands to the create-post action.
     */
    public void onNormalSyntheticSuccess(CompileVideoResult result) {
        compileVideoResult = result;
        callbacks.logStart();
        CreativeToolLog.info("BasePublisher", "normalSyntheticVideo success, result: " + result);
    }

    public final void onProgressUpdate(int progress) {
        callbacks.logCode(progress);
    }

    public final void onPublishError(Exception error) {
        // Reads the creation id from publishModel, so a publish must have started; with a null
        // publishModel this throws NullPointerException.
        callbacks.logError(publishModel.creativeInfo.creationId, error);
    }

    public final void onPublishStart() {
        CreativeToolLog.info("BasePublisher", "onPublishStart invoke ");
        startPublish = true;
        clearCache();
        PublishStateDispatcher.trackPublishStart(publishModel, isDiskResumePublish);
    }

    public final void onPublishSuccess(AwemeResponse info) {
        // The tracker gets endPublishTime, which stays 0 unless endPublish ran before this.
        publishEndedMob.succeed(endPublishTime);
        callbacks.logReport(publishModel.creativeInfo.creationId, info);
        startExtractUploads(info);
    }

    /**
     * After a publish, the services that upload the post's original sound and its video frames
     * start with the post's id, its uploaded video's id and the publish context.
     */
    private void startExtractUploads(AwemeResponse info) {
        android.content.Context app = AppEnvironmentHolder.application;
        // A missing response or post gives a null post id, and a missing upload result gives a
        // null video id. Both are still passed to the services.
        String awemeId = info != null && info.aweme != null ? info.aweme.aid : null;
        String videoId = uploadVideoResult != null ? uploadVideoResult.videoId : null;
        // Both services receive the same three extras and are started in this order.
        Class<?>[] services = {OriginalSoundUploadService.class, VideoFramesUploadService.class};
        for (Class<?> service : services) {
            android.content.Intent intent = new android.content.Intent(app, service);
            intent.putExtra("bundle_key_aweme_id", awemeId);
            intent.putExtra("bundle_key_video_id", videoId);
            intent.putExtra("bundle_key_publish_context", publishModel);
            app.startService(intent);
        }
    }

    public void onSave2CameraSuccess(String path) {
        save2CameraPath = path;
        CreativeToolLog.info("BasePublisher", "onSave2CameraSuccess invoke , startPublish : " + startPublish + ", " + "save2CameraPath: " + save2CameraPath);
    }

    public final void onUploadSuccess(UploadVideoResult result) {
        // Only the first upload success sets the end time; repeated calls keep it.
        if (endUploadTime == 0L) {
            endUploadTime = System.currentTimeMillis();
        }
        uploadVideoResult = result;
        callbacks.logEnd();
        CreativeToolLog.info("BasePublisher", "onUploadSuccess invoke , startPublish : " + startPublish);
        UploadVideoResult uploadResult = uploadVideoResult;
        // Without a compiled result, a default CompileVideoResult with result code 0 is passed on.
        CompileVideoResult synthesisResult = compileVideoResult != null ? compileVideoResult : new CompileVideoResult(0, "", -1.0, true, true, false, false, null, null);
        CreativeToolLog.info("BasePublisher", "run createAweme action");
        // The create-post action keeps the upload and compile results from its first creation.
        // Later calls rerun it with those results, even though uploadVideoResult has been updated.
        if (createAwemeAction == null) {
            createAwemeAction = new CreateAwemeAction(uploadResult, synthesisResult, this, publishModel, mCalculator, publishEndedMob);
        }
        createAwemeAction.run();
        // This class never assigns startUploadTime, so the tracker gets 0 unless other code sets
        // it.
        publishEndedMob.onUploadResult(PublishResult.SUCCESS, startUploadTime, result, 0, uploaderType);
    }

    public final void onWatermarkSyntheticSuccess() {
        CreativeToolLog.info("BasePublisher", "onWatermarkSyntheticSuccess invoke , startPublish: " + startPublish);
        // The camera save waits for startPublish, so a watermark that finishes before the publish
        // starts saves nothing here.
        if (startPublish) {
            saveToCameraIfNeed();
        }
    }

    @Override
    public void preSynthetic(PublishContext context) {
    }

    @Override
    public void preUpload(PublishContext context) {
    }

    public abstract void saveToCameraIfNeed();

    @Override
    public void setMinProgress(int progress) {
        mCalculator.minProgress = progress;
    }

    @Override
    public int getMinProgress() {
        return mCalculator.minProgress;
    }

    public final void setPublishEndedMob(PublishTaskHolder publishEndedMob) {
        this.publishEndedMob = publishEndedMob;
    }

    @Override
    public void startDiskResumePublish(PublishContext context) {
        // Unlike startPublish, this path leaves the startPublish flag unchanged and does not clear
        // the cache.
        CreativeToolLog.info("BasePublisher", "startDiskResumePublish");
        enableCallbacks();
        startPublishTime = System.currentTimeMillis();
        // Resumed progress never drops below the last saved progress. For example, a saved 40 and
        // a calculated 25 give minProgress 40.
        mCalculator.minProgress = Math.max(PublishPreferences.INSTANCE.getPublishLastProgress(), mCalculator.calculateProgress(0, 100));
        publishModel = context;
        publishEndedMob.init(startPublishTime, context);
        // Set before onDiskResumePublishStart runs and before the start tracking, which receives
        // true.
        isDiskResumePublish = true;
        onDiskResumePublishStart();
        PublishStateDispatcher.trackPublishStart(publishModel, isDiskResumePublish);
    }

    @Override
    public void startPublish(PublishContext context) {
        CreativeToolLog.info("BasePublisher", "startPublish");
        long startTime = System.currentTimeMillis();
        startPublishTime = startTime;
        publishModel = context;
        // The tracker is initialised and callbacks are enabled before onPublishStart, which clears
        // the cache and reports the start.
        publishEndedMob.init(startTime, context);
        enableCallbacks();
        onPublishStart();
    }

    public abstract void syntheticMedia();
}
