/*
 * Decides which interrupted publishes to resume and hands them to a background retry.
 * retryDiskResumePublish walks the stored recover entries and logs a terminate event for drafts
 * whose end marker is -1. It reports and drops entries that cannot resume from disk or have used
 * up their retries, bumps the counter of the rest, and passes them to retryPublishList.
 * retryPublish resumes one draft by id, creating a fresh entry when none is stored.
 * retryPublishList runs the work on a thread-pool executor and continues on the UI thread.
 */
package app.feed;

import kotlin.jvm.internal.Ref.BooleanRef;
import Y.ACallableS4S0100000_1;

import com.ss.android.ugc.aweme.creativetool.draft.DraftContext;
import com.ss.android.ugc.aweme.creativetool.publish.PublishContext;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CreativePublishRecover {
    public static final void retryDiskResumePublish() {
        BooleanRef booleanRef = new BooleanRef();
        booleanRef.element = false;
        RecoverFinishedCallback onFinished = new RecoverFinishedCallback(booleanRef, 286);
        List<PublishRecoverInfo> recoverList = PublishRecoverManager.getRecoverInfos();
        ArrayList<PublishRecoverInfo> arrayList = new ArrayList<>();
        for (PublishRecoverInfo recover : recoverList) {
            String str = recover.creationId;
            DraftContext queryDraft = MergedDraftQuery.queryDraft(str);
            PublishContext publishContext = null;
            if (queryDraft != null) {
                publishContext = PublishContextFactory.fromDraft(queryDraft);
                // A context exists only when the draft is found. Only a stored end marker of -1 is
                // logged here; getPublishEnd returns 0 when nothing was stored.
                if (publishContext != null && AppSettings.getPublishEnd(str) == -1) {
                    PublishStateDispatcher.logPublishEvent("publish_terminate", publishContext, (Function1) LambdaHandler.getCached(98), ConstantArrayLookup.getArray(325));
                }
            }
            // An empty id cannot key a retry counter, so such entries go to the drop branch even
            // when disk resume is set.
            if (recover.diskResume && str.length() > 0) {
                int retryCount = AppSettings.getRetryCount(str);
                // The cap comes from the increment-retry config when that is on, otherwise from
                // the upload retry config.
                int publishIncrementRetryCount = PublishIncrementRetryConfig.isPublishIncrementRetry() ? PublishIncrementRetryConfig.getPublishIncrementRetryCount() : PublishUploadRetryConfig.getPublishUploadRetryCount();
                CreativeToolLog.debug("CreativePublishRecover", "id: " + str + ", retryCount: " + retryCount + ", maxRetryCount=" + publishIncrementRetryCount);
                // Example: cap 3 and stored count 2 gives a stored 3, and the entry is kept. On
                // the next run the count is 3 >= 3, so the entry is reported as limit_exceeded and
                // removed.
                if (retryCount >= publishIncrementRetryCount) {
                    CreativeToolLog.debug("CreativePublishRecover", "uploader retry, diskResumePublish, retry count more than retryCount: " + retryCount);
                    if (publishContext != null) {
                        PublishStateDispatcher.reportLost(publishContext, "limit_exceeded");
                    }
                    PublishRecoverManager.removePublishRecoverInfo(str);
                } else {
                    // The counter is persisted before the retry starts, so an attempt counts even
                    // if it never finishes.
                    AppSettings.setRetryCount(str, retryCount + 1);
                    arrayList.add(recover);
                }
            } else {
                if (publishContext != null) {
                    PublishStateDispatcher.reportLost(publishContext, "no_retry");
                }
                PublishRecoverManager.removePublishRecoverInfo(str);
            }
        }
        List<PublishRecoverInfo> validRecoverInfoList = arrayList;
        CreativeToolLog.debug("CreativePublishRecover", "retryDiskResumePublish, size: " + recoverList.size() + ", valid size: " + validRecoverInfoList.size());
        // true marks this as a disk-resume run. onFinished is not called when the valid list is
        // empty, because retryPublishList only logs in that case.
        retryPublishList(validRecoverInfoList, true, onFinished);
    }

    public static final void retryPublish(String creationId) {
        PublishRecoverInfo publishRecoverInfo;
        PublishRecoverInfo findRecoverInfo = PublishRecoverManager.findRecoverInfo(creationId);
        if (findRecoverInfo != null) {
            publishRecoverInfo = findRecoverInfo;
        } else {
            // A missing entry is replaced by one with diskResume false, step 0 and the current
            // time, so a manual retry also works for drafts never recorded.
            publishRecoverInfo = new PublishRecoverInfo(false, creationId, 0, System.currentTimeMillis());
        }
        CreativeToolLog.debug("CreativePublishRecover", "retryPublish: " + creationId + ", info: " + publishRecoverInfo);
        retryPublishList(Collections.singletonList(publishRecoverInfo), false, ConstantArrayLookup.getArray(326));
    }

    public static final void retryPublishList(List<PublishRecoverInfo> publishRecoverInfoList, boolean z, final Function0<Unit> function0) {
        CreativeToolLog.debug("CreativePublishRecover", "retryPublish with " + publishRecoverInfoList + ", isDiskResumePublish: " + z);
        // An empty list only logs a warning; the completion callback is not invoked.
        if (publishRecoverInfoList.isEmpty()) {
            CreativeToolLog.warn("CreativePublishRecover", "No need retry publish wit the empty list");
        } else {
            // The callable runs on the shared executor. PublishRetryCallback then runs on the UI
            // thread with the disk-resume flag and the completion callback.
            TaskExecutor.call(new ACallableS4S0100000_1(publishRecoverInfoList, 61), ThreadPools.getExecutor(), null).continueWith(new PublishRetryCallback(z, function0), TaskExecutor.UI_THREAD_EXECUTOR, null);
        }
    }
}
