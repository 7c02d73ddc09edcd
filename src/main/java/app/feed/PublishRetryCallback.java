/*
 * Runs as a continuation that republishes recovered publishes; the task result is a list of pairs
 * of PublishContext and retry count. For each non-null context it rebuilds the compile file paths
 * from the creation id, picks upload and publish types, sets service and mob parameters and hands
 * the context to PublishManager. onComplete runs once, after the whole list, only when the task
 * completed with a non-null result. Otherwise the error is printed and logged, and onComplete is
 * not called.
 */
package app.feed;

import com.ss.android.ugc.aweme.creativetool.integration.config.PublishServiceConfig;
import com.ss.android.ugc.aweme.creativetool.publish.PublishCompileInfo;
import com.ss.android.ugc.aweme.creativetool.publish.PublishContext;
import com.ss.android.ugc.aweme.creativetool.publish.PublishMobParams;
import com.ss.android.ugc.aweme.creativetool.publish.PublishServiceParams;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PublishRetryCallback<TTaskResult, TContinuationResult> implements TaskContinuation {
    public boolean forceRetry;
    public Function0 onComplete;

    public PublishRetryCallback(boolean forceRetry, Function0 onComplete) {
        this.forceRetry = forceRetry;
        this.onComplete = onComplete;
    }

    @Override
    public final Object then(TaskExecutor task) {
        if (task.isCompleted() && task.getResult() != null) {
            for (Pair pair : (Iterable<Pair>) task.getResult()) {
                PublishContext context = (PublishContext) pair.getFirst();
                if (context != null) {
                    int retryCount = ((Number) pair.getSecond()).intValue();
                    boolean isForceRetry = forceRetry;
                    String id = context.creativeInfo.creationId;
                    String compileFile = CreativeToolFileUtils.getCompileVideoPath(id);
                    String watermarkFile = CreativeToolFileUtils.getWatermarkVideoPath(id);
                    String aacFile = CreativeToolFileUtils.getAacPath(id);
                    String parallelFile = CreativeToolFileUtils.getParallelPath(id);
                    context.compileInfo = new PublishCompileInfo(compileFile, watermarkFile, aacFile, parallelFile, false);

                    // uploadType is 1 only when the uploader is ready and the clip feature flag is
                    // off; otherwise it is 0.
                    int uploadType = CameraReadiness.isUploaderReady() ? (!ClipFeatureFlags.isFlagEnabled() ? 1 : 0) : 0;
                    // Count of active publish sessions, read before this context is submitted and
                    // reported in the mob params.
                    int running = PublishSessionManager.getActivePublishSessions().size();

                    // 5 resumes from a stored upload result, 3 reuses an existing compiled file, 0 starts over.
                    int publishType;
                    // Traced: a retry count of 3 with a stored upload result gives 5; a count of 3
                    // without one but with an existing compiled file gives 3; a count of 2 with
                    // the file gives 3; a count of 1 always gives 0. The stored result is looked
                    // up only from a count of 3 upward.
                    if (retryCount >= 3) {
                        publishType = (UploadResultStore.loadUploadResult(context) != null) ? 5 : ((retryCount >= 2 && UriFileUtils.fileExists(context.compileInfo.getAvailablePath())) ? 3 : 0);
                    } else {
                        publishType = (retryCount >= 2 && UriFileUtils.fileExists(context.compileInfo.getAvailablePath())) ? 3 : 0;
                    }
                    context.serviceParams = new PublishServiceParams(publishType, 0, uploadType, true, 2);

                    PublishMobParams mobParams = new PublishMobParams("feed_retry", null, publishType, 0, running, 10);
                    context.publishMobParams = mobParams;
                    CreativeToolLog.debug("CreativePublishRecover", "retryPublish, id: " + id + ", uploadType: " + uploadType +
                            ", publishType: " + publishType);
                    PublishManager manager = PublishManager.getInstance();
                    // The forceRetry value from the constructor goes with each context into
                    // PublishServiceConfig.
                    PublishServiceConfig config = new PublishServiceConfig(context, isForceRetry);
                    manager.publish(config);
                }
            }
            onComplete.invoke();
        } else {
            Throwable error = task.getError();
            if (error != null) {
                error.printStackTrace();
            }
            CreativeToolLog.error("CreativePublishRecover", "recover publish failed, result: " + task.getResult());
        }
        return Unit.INSTANCE;
    }
}
