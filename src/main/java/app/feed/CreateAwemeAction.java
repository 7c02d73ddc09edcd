package app.feed;

import com.bytedance.ies.ugc.aweme.network.RetrofitFactory;
import com.ss.android.ugc.aweme.creativetool.publish.PublishContext;
import com.ss.android.ugc.aweme.creativetool.publish.createaweme.CreateAwemeApi;
import com.ss.android.ugc.aweme.creativetool.uploader.model.UploadVideoResult;

import java.util.HashMap;
import java.util.Map;

/**
 * The last publish step: posts the creation to the create endpoint with the publish parameters
 * filled from the context and the upload result. The answer goes to the publisher on the UI
 * thread: onCreateAwemeSuccess with the response, or onPublishError. The tracker gets the step's
 * result under the time run started. run may be called again to retry.
 */
public final class CreateAwemeAction implements Runnable {
    public final UploadVideoResult uploadResult;
    public final CompileVideoResult compileResult;
    public final BasePublisher publisher;
    public final PublishContext publishModel;
    public final SchedulerHost progressCalculator;
    public final PublishTaskHolder publishTracker;

    public CreateAwemeAction(UploadVideoResult uploadResult, CompileVideoResult compileResult, BasePublisher publisher, PublishContext publishModel, SchedulerHost progressCalculator, PublishTaskHolder publishTracker) {
        this.uploadResult = uploadResult;
        this.compileResult = compileResult;
        this.publisher = publisher;
        this.publishModel = publishModel;
        this.progressCalculator = progressCalculator;
        this.publishTracker = publishTracker;
    }

    @Override
    public void run() {
        long startTime = System.currentTimeMillis();
        PublishStateDispatcher.reportPostResult(IPostListener.START, publishModel, false, 0);
        Map<String, String> params = new HashMap<>();
        try {
            PublishParamsBuilder.fillPublishParams(publishModel, params, uploadResult);
        } catch (Exception e) {
            onFailed(startTime, e);
            return;
        }
        // A video post names the uploaded video; a photo post carries its images in the params.
        if (!publishModel.editPreviewInfo.isPhotoMode()) {
            params.put("video_id", uploadResult.videoId);
        }
        CreateAwemeApi api = RetrofitFactory.getInstance().createBuilder(ApiConfig.baseUrl).build().create(CreateAwemeApi.class);
        api.createAweme(params).continueWith(task -> {
            AwemeResponse response = task.getResult();
            Exception error = task.getError();
            if (error == null && response == null) {
                error = new IllegalStateException("empty create aweme response");
            }
            if (error == null) {
                try {
                    response.checkValid();
                } catch (Exception e) {
                    error = e;
                }
            }
            if (error != null) {
                onFailed(startTime, error);
            } else {
                PublishStateDispatcher.reportPostResult(IPostListener.FAILED, publishModel, true, 0);
                publishTracker.onCreateAwemeResult(PublishResult.SUCCESS, startTime, 0);
                publisher.onProgressUpdate(progressCalculator.calculate(3, 100));
                publisher.onCreateAwemeSuccess(response);
            }
            return null;
        }, TaskExecutor.UI_THREAD_EXECUTOR);
    }

    private void onFailed(long startTime, Exception error) {
        int errorCode = PublishStateDispatcher.toErrorCode(error, PublishStage.CREATE_AWEME.code);
        PublishStateDispatcher.reportPostResult(IPostListener.FAILED, publishModel, false, errorCode);
        publishTracker.onCreateAwemeResult(PublishResult.FAILED, startTime, errorCode);
        publisher.onPublishError(error);
    }
}
