/*
 * Uploads photo-mode images in batches. run collects the synthesized image paths, checks that an
 * upload config exists and that the list is not empty, then starts the first batch of up to
 * maxUploadCount images. startUpload creates an uploader, sets its config, stage listener and
 * batch listener, gives it the paths for one range and chains the result holder on the main
 * executor. Every failure path ends in onImageUploadFailed, which records a FAILED upload with the
 * state holder and reports an ImageUploadError to the publisher.
 */
package app.feed;

import com.ss.android.ugc.aweme.creativetool.photomode.model.ImageData;
import com.ss.android.ugc.aweme.creativetool.publish.PublishContext;
import com.ss.android.ugc.aweme.creativetool.uploader.CreativeToolUploadApi;
import com.ss.android.ugc.aweme.creativetool.uploader.model.UploadAuthKey;
import com.ss.android.ugc.aweme.creativetool.uploader.model.UploadVideoResult;
import com.ss.android.ugc.aweme.creativetool.uploader.uploader.AbstractImageUploader;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class UploadImagesAction implements Runnable {
    public UploadImageConfig uploadConfig;
    public final BasePublisher callback;
    public final SchedulerHost listener;
    public final UploadAuthKey authKey;
    public boolean canceled;
    public final PublishTaskHolder stateHolder;
    public List<String> imagePaths;
    public final Map<String, AbstractImageUploader.ImageUploadInfo> mContext = new LinkedHashMap();
    public final Map<String, Integer> pathIndexes = new LinkedHashMap();
    /**
     * Set when the object is built, not when run starts, so reported times include any wait before
     * run.
     */
    public long startTime = System.currentTimeMillis();
    public final PublishContext context;
    public final int maxUploadCount;
    public boolean finished;

    public UploadImagesAction(PublishContext publishContext, UploadAuthKey uploadAuthKey, BasePublisher basePublisher, SchedulerHost schedulerHost, PublishTaskHolder publishTracker) {
        this.context = publishContext;
        this.authKey = uploadAuthKey;
        this.callback = basePublisher;
        this.listener = schedulerHost;
        this.stateHolder = publishTracker;
        ABTestManager.getInstance();
        // Batch size comes from AB config, default 10.
        this.maxUploadCount = ABTestManager.getIntValue(true, "photo_upload_size_config", 10);
    }

    private void attachUploadListener(AbstractImageUploader abstractImageUploader, UploadRange uploadRange, ResultHolder<UploadVideoResult> resultHolder) {
        // A null uploader is skipped without error and gets no listener.
        if (abstractImageUploader != null) {
            abstractImageUploader.setUploadListener(new ImageBatchUploadCallback(this, abstractImageUploader, uploadRange, resultHolder));
        }
    }

    /**
     * The count is clipped to the images left; with 23 images and a size of 10, nextRange(0) is
     * (0,10) and nextRange(20) is (20,3).
     */
    public final UploadRange nextRange(int i) {
        return new UploadRange(i, Math.min(i + this.maxUploadCount, this.imagePaths.size()) - i);
    }

    public final void startUpload(UploadRange uploadRange) {
        try {
            ResultHolder resultHolder = new ResultHolder();
            CreativeToolLog.debug("UploadImagesAction image startUpload, startIndex = " + uploadRange.startIndex + ", uploadSize = " + uploadRange.count);
            CreativeToolUploadApi uploadApi = CreativeToolUploadApi.Companion.getInstance();
            // When the upload API or the uploader is missing, the holder is resolved at once with
            // a failed result, code -1001 for no API instance and -1003 otherwise, and goes
            // through the same continuation as a real upload.
            if (uploadApi != null) {
                AbstractImageUploader genImageXUploader = uploadApi.genImageXUploader(this.uploadConfig);
                if (genImageXUploader != null) {
                    UploadConfigBuilder configBuilder = new UploadConfigBuilder();
                    configBuilder.setUploadConfig(this.uploadConfig);
                    // Config, prepare and the stage listener are set before the upload listener
                    // and file paths; start comes last.
                    genImageXUploader.setConfig(configBuilder.build());
                    genImageXUploader.prepare();
                    genImageXUploader.setStageListener(new ImageBatchUploadStageListener(this, uploadRange));
                    try {
                        attachUploadListener(genImageXUploader, uploadRange, resultHolder);
                        genImageXUploader.setFilePaths(uploadRange.count, (String[]) this.imagePaths.subList(uploadRange.startIndex, uploadRange.startIndex + uploadRange.count).toArray(new String[0]));
                        genImageXUploader.start();
                    } catch (Exception e) {
                        // The uploader is closed before rethrowing, and the outer catch then
                        // reports -39999.
                        genImageXUploader.close();
                        throw e;
                    }
                    resultHolder.task.continueWith(new TaskContinuationDispatcher(this, 51), TaskExecutor.MAIN_EXECUTOR, null);
                    return;
                }
            }
            resultHolder.setResult(new UploadVideoResult(false, "", "", "", null, 0, CreativeToolUploadApi.Companion.getInstance() == null ? -1001 : -1003, "", "", "", 0, 0, false, 0, new ArrayList(), null));
            resultHolder.task.continueWith(new TaskContinuationDispatcher(this, 51), TaskExecutor.MAIN_EXECUTOR, null);
        } catch (Exception unused) {
            // Any exception in this method, including one from config building, becomes failure
            // code -39999 instead of propagating.
            onImageUploadFailed(new AbstractImageUploader.ImageUploadInfo(null, -39999, null, null, 0, null, -1));
        }
    }

    public final void onImageUploadFailed(AbstractImageUploader.ImageUploadInfo imageUploadInfo) {
        StringBuilder sb = new StringBuilder("UploadImagesAction onImageUploadFailed ");
        sb.append(imageUploadInfo != null ? Long.valueOf(imageUploadInfo.mErrorCode) : null);
        CreativeToolLog.error(sb.toString());
        // The error code is narrowed to int, and a null info reports 0.
        this.stateHolder.onUploadResult(PublishResult.FAILED, this.startTime, new UploadVideoResult(false, "", "", "", null, 0, 0, "", "", "", 0, 0, false, 0, new ArrayList(), null), imageUploadInfo != null ? (int) imageUploadInfo.mErrorCode : 0, this.stateHolder.uploaderType);
        this.callback.onPublishError(new ImageUploadError());
    }

    @Override
    public final void run() {
        // Paths follow album order, and every range indexes into this list.
        List<ImageData> list = this.context.editPreviewInfo.imageAlbumData.imageList;
        ArrayList arrayList = new ArrayList(CollectionSizeHintUtils.sizeOrDefault(list, 10));
        for (ImageData imageData : list) {
            arrayList.add(imageData.synthesisResult.path);
        }
        this.imagePaths = arrayList;
        UploadImageConfig uploadImageConfig = this.authKey.photoModeUploadConfig;
        this.uploadConfig = uploadImageConfig;
        // A missing photo-mode config reports 2001 and an empty image list reports -39998; both
        // stop before any uploader is created.
        if (uploadImageConfig == null) {
            onImageUploadFailed(new AbstractImageUploader.ImageUploadInfo(null, 2001, null, null, 0, null, -1));
        } else if (this.imagePaths.isEmpty()) {
            onImageUploadFailed(new AbstractImageUploader.ImageUploadInfo(null, -39998, null, null, 0, null, -1));
        } else {
            for (String str : this.imagePaths) {
                StringBuilder sb = new StringBuilder("UploadImagesAction start upload, upload images path:");
                sb.append(str);
                CreativeToolLog.debug(sb.toString());
            }
            // Only the first range is started here.
            startUpload(nextRange(0));
        }
    }
}
