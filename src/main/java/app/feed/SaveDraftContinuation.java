/*
 * Runs on the task produced by DraftSaveTask.publish, and its four fields carry that call's
 * arguments. A cancelled, faulted or null-result task is logged, reported as a failure when a
 * DraftContext is available, and then swallowed or rethrown depending on saveDraftFrom. A
 * successful task may first clean compile files and send a performance event. It then posts a
 * follow-up callable and reports success through DraftSaveTask.reportDraftSave.
 */
package app.feed;

import Y.ACallableS4S0100000_1;

import android.util.Log;

import com.ss.android.ugc.aweme.creativetool.draft.DraftContext;
import com.ss.android.ugc.aweme.creativetool.publish.PublishContext;

import java.io.File;
import java.text.DecimalFormat;

import kotlin.Unit;

/**
 * Reports the outcome of a draft save. A failure is rethrown unless the draft was saved before publishing.
 */
public final class SaveDraftContinuation<TTaskResult, TContinuationResult> implements TaskContinuation {
    /**
     * saveDraftFrom picks the branches: 1 swallows a failure, and 0 triggers the cleanup and the
     * performance event on success; other values rethrow failures and skip both.
     */
    public int saveDraftFrom;
    public String draftFromPage;
    public PublishContext publishContext;
    /**
     * Must come from System.currentTimeMillis, since the duration is measured against that clock.
     */
    public long startTime;

    public SaveDraftContinuation(int saveDraftFrom, String draftFromPage, PublishContext publishContext, long startTime) {
        this.saveDraftFrom = saveDraftFrom;
        this.draftFromPage = draftFromPage;
        this.publishContext = publishContext;
        this.startTime = startTime;
    }

    @Override
    public final Object then(TaskExecutor task) {
        if (task.isCancelled() || task.isFaulted() || task.getResult() == null) {
            // The reason is the error's message when that message is non-empty, and the stack
            // trace string otherwise.
            String reason = task.getError() != null && task.getError().getMessage() != null
                    && task.getError().getMessage().length() != 0
                    ? task.getError().getMessage()
                    : Log.getStackTraceString(task.getError());
            CreativeToolLog.error("PublishViewModel saveDraftInner, " + Log.getStackTraceString(task.getError()));

            DraftContext draftContext = (DraftContext) task.getResult();
            // The failure event is sent only when getResult returns a DraftContext; without one,
            // no draft_save report goes out.
            if (draftContext != null) {
                DraftSaveTask.reportDraftSave(draftContext.creativeInfo.creationId,
                        draftContext.baseMobParams.shootWay,
                        draftContext.baseMobParams.enterFrom,
                        false,
                        saveDraftFrom,
                        draftFromPage,
                        reason,
                        Boolean.valueOf(draftContext.publishSetting.enabled),
                        draftContext.marketplaceContext,
                        publishContext.editPreviewInfo.getPicCount());
            }

            // With saveDraftFrom 1 the failure is only logged and Unit is returned; any other
            // value rethrows the task's error, or a new Exception with an empty message when there
            // is none.
            if (saveDraftFrom == 1) {
                CreativeToolLog.error("save drat before publish failed");
            } else {
                Exception error = task.getError();
                // sneakyThrow never returns, so this throw only satisfies the compiler while
                // letting a checked exception leave then unwrapped.
                throw SaveDraftContinuation.<RuntimeException>sneakyThrow(error != null ? error : new Exception(""));
            }
        } else {
            if (saveDraftFrom == 0) {
                // The compile files removed here belong to the publish context's creation id,
                // while the draft directory measured below uses the result's id.
                String publishCreationId = publishContext.creativeInfo.creationId;
                CreativeToolLog.warn("CreativeToolCacheClean", "deleteCompileFiles, creationId: " + publishCreationId);
                CreativeToolFileUtils.deleteRecursively(CreativeToolFileUtils.getCompileDir(publishCreationId));

                String creationId = ((DraftContext) task.getResult()).creativeInfo.creationId;
                // duration is in milliseconds since startTime, and modify_time is the current wall
                // clock time.
                long duration = System.currentTimeMillis() - startTime;
                long modifyTime = System.currentTimeMillis();
                String draftPath = CreativeToolFileUtils.getDraftDir(creationId);
                double sizeInMb = UriFileUtils.getSizeInMb(new File(draftPath));
                EventParams params = new EventParams();
                params.put("duration", duration);
                // The videoPath key carries the creation id.
                params.put("videoPath", creationId);
                params.put("modify_time", modifyTime);
                // For example, a size of 1.5 is sent as "1.50MB".
                params.put("size", new DecimalFormat("0.00").format(sizeInMb) + "MB");
                EventAnalytics.sendEvent("tool_performance_draft_save", params.params);
            }

            DraftContext draftContext = (DraftContext) task.getResult();
            // A follow-up callable with code 46 gets the finished task and is posted to
            // TaskExecutor.executor without being awaited, before the success report.
            TaskExecutor.execute(new ACallableS4S0100000_1(task, 46), TaskExecutor.executor, null);
            // The success report takes the picture count from the result's previewInfo; the
            // failure report takes it from publishContext.
            DraftSaveTask.reportDraftSave(draftContext.creativeInfo.creationId,
                    draftContext.baseMobParams.shootWay,
                    draftContext.baseMobParams.enterFrom,
                    true,
                    saveDraftFrom,
                    draftFromPage,
                    null,
                    Boolean.valueOf(draftContext.publishSetting.enabled),
                    draftContext.marketplaceContext,
                    draftContext.previewInfo.getImageCount());
        }
        return Unit.INSTANCE;
    }

    // Rethrows the given error unchanged, without wrapping a checked exception.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
