/*
 * Status listener for a video upload that turns uploader callbacks into one final
 * UploadVideoResult. The Ref fields are holders passed in by the creator, so the concurrency and
 * wait time are read when a result is delivered, and the retry count persists across callbacks.
 * Statuses 1, 2 and 4 deliver a result through resultCallback and release the upload client;
 * status 2 may instead restart the upload, and status 3 forwards progress.
 */
package app.feed;

import com.ss.android.ugc.aweme.creativetool.publish.PublishContext;
import com.ss.android.ugc.aweme.creativetool.uploader.model.UploadAuthKey;
import com.ss.android.ugc.aweme.creativetool.uploader.model.UploadVideoResult;

import java.util.ArrayList;

import kotlin.jvm.internal.Ref;

public final class UploadVideoTask implements UploadStatusListener {
    public Ref.BooleanRef concurrentUploadRef;
    public Ref.LongRef waitTimeRef;
    public ResultHolder resultCallback;
    public UploadClient uploadHelper;
    public RetryCountRef retryCountRef;
    public PublishContext publishContext;
    public UploadTaskConfig uploadController;
    public UploadAuthKey uploadAuthKey;

    public UploadVideoTask(Ref.BooleanRef concurrentUploadRef, Ref.LongRef waitTimeRef, ResultHolder resultHolder, UploadClient uploadHelper, RetryCountRef retryCountRef, PublishContext publishContext, UploadTaskConfig uploadController, UploadAuthKey uploadAuthKey) {
        this.concurrentUploadRef = concurrentUploadRef;
        this.waitTimeRef = waitTimeRef;
        this.resultCallback = resultHolder;
        this.uploadHelper = uploadHelper;
        this.retryCountRef = retryCountRef;
        this.publishContext = publishContext;
        this.uploadController = uploadController;
        this.uploadAuthKey = uploadAuthKey;
    }

    /**
     * 读取 ConcurrentUpload 配置
     */
    @Override
    public final int getConcurrentUploadLimit() {
        return UploaderNetCheck.checkNetState(uploadAuthKey.videoConfig, "ConcurrentUpload");
    }

    @Override
    public final void onUploadInfo(int what, String info) {
        CreativeToolLog.info("UploadVideoTask", "what: " + what + ", info: " + info);
    }

    @Override
    public final void onUploadStatusChanged(int status, long value, UploadVideoResult result) {
        switch (status) {
            case 1:
                // A success status with no result still delivers a placeholder result with code
                // -1002 and the concurrency flag.
                if (result != null) {
                    result.concurrentUpload = this.concurrentUploadRef.element;
                    result.waitSyntheticTime = waitTimeRef.element;
                    resultCallback.setResult(result);
                } else {
                    resultCallback.setResult(new UploadVideoResult(false, "", "", "", null, 0, -1002L, "", "", "", 0, 0, this.concurrentUploadRef.element, 0L, new ArrayList<>(), null));
                }

                // Each delivering branch releases the client only after setResult.
                this.uploadHelper.release();
                return;
            case 2:
                // Without increment mode the count is reloaded from AppSettings by creation id, so
                // it follows the creation rather than this object.
                if (!PublishIncrementRetryConfig.isPublishIncrementRetry()){
                    this.retryCountRef.element = AppSettings.getRetryCount(this.publishContext.creativeInfo.creationId);
                }
                if (PublishFailRetryConfig.isPublishRetryEnabled() && this.retryCountRef.element < PublishUploadRetryConfig.getPublishUploadRetryCount()) {
                    // Any result except code -39995, or no result at all, is retried. With a limit
                    // of 3 and a count of 2, the upload restarts and the count becomes 3; the next
                    // failure is then delivered.
                    if (result == null || result.errorCode != -39995L) {
                        if (!PublishIncrementRetryConfig.isPublishIncrementRetry()){
                            AppSettings.setRetryCount(this.publishContext.creativeInfo.creationId, this.retryCountRef.element + 1);
                        }else {
                            this.retryCountRef.element++;
                        }
                        // stop runs before start so that the upload restarts; returning here
                        // delivers nothing for this failure.
                        this.uploadHelper.stop();
                        this.uploadHelper.start();
                        CreativeToolLog.info("UploadVideoTask", "uploader retry, buildin camera: count: " + this.retryCountRef.element);
                        return;
                    }
                    // Reached only with a non-null result whose code is -39995, because a null
                    // result takes the retry path above.
                    result.concurrentUpload = this.concurrentUploadRef.element;
                } else if (result != null) {
                    result.concurrentUpload = this.concurrentUploadRef.element;
                }
                resultCallback.setResult(result);
                this.uploadHelper.release();
                return;
            case 3:
                int i = (int) value;
                CreativeToolLog.info("UploadVideoTask", "uploader: update progress: " + i);
                // Progress is truncated to int and applied only when the task info's version is at
                // least 56; otherwise it is only logged.
                if (this.uploadController.taskInfo.getVersion() >= 56) {
                    this.uploadController.taskInfo.setProgress(i);
                    return;
                }
                return;
            case 4:
                CreativeToolLog.info("UploadVideoTask", "uploader: canceled useConcurrent: " + this.concurrentUploadRef.element);
                // Cancellation delivers a placeholder result with code -66666 that carries the
                // concurrency flag.
                UploadVideoResult result2 = new UploadVideoResult(false, "", "", "", null, 0, -66666L, "", "", "", 0, 0, this.concurrentUploadRef.element, 0L, new ArrayList<>(), null);
                resultCallback.setResult(result2);
                this.uploadHelper.release();
                return;
            // Unknown statuses are ignored.
            default:
                return;
        }
    }

    @Override
    public final void onUploadExtra(int status, UploadEventData data) {

    }
}
