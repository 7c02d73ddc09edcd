/*
 * Saves published content to the device gallery when the publish has edited content, then reports
 * the saved path to the publisher and starts a follow-up background task. run builds the save task
 * only once: for photos it resolves to a list of paths, for video to a single path. It then
 * reports a START step and chains a continuation on the main executor. Without edited content it
 * skips saving and passes originalOutput straight to onSaveSuccess.
 */
package app.feed;

import Y.MultiTaskCallable;
import Y.ACallableS4S0100000_1;

import com.ss.android.ugc.aweme.creativetool.photomode.model.ImageData;
import com.ss.android.ugc.aweme.creativetool.publish.PublishCompileInfo;
import com.ss.android.ugc.aweme.creativetool.publish.PublishContext;
import com.ss.android.ugc.aweme.creativetool.publish.config.PublishSetting;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class SaveToCameraAction<T> implements Runnable {
    public final PublishContext context;
    public T originalOutput;
    public BasePublisher mContext;
    public TaskExecutor<T> saveTask;
    public boolean saved;

    public final void scheduleNext() {
        TaskExecutor.call(new ACallableS4S0100000_1(this, 63), ThreadPools.getBackgroundExecutor(), null);
    }

    /**
     * In photo mode the result must be a list, and the entry at the cover image index is chosen; a
     * non-list, an empty list or an out-of-range index gives "", so three paths with index 3 give
     * "". For video the result must be non-null, or requireNonNull throws, and is cast to String.
     */
    public final void onSaveSuccess(T t) {
        String path = "";
        if (this.context.editPreviewInfo.isPhotoMode()) {
            List list = (List) (!(t instanceof List) ? null : t);
            int index = this.context.cover.imageCoverIndex;
            if (list != null && !list.isEmpty() && index >= 0 && index < list.size()) {
                path = (String) list.get(index);
            }
        } else {
            path = (String) Objects.requireNonNull(t, "");
        }
        // The publisher gets the path before the follow-up task is scheduled.
        this.mContext.onSave2CameraSuccess(path);
        scheduleNext();
    }

    public SaveToCameraAction(PublishContext publishContext, BasePublisher basePublisher, T t) {
        this.context = publishContext;
        this.mContext = basePublisher;
        this.originalOutput = t;
        new PublishTaskFactory();
    }

    @Override
    public final void run() {
        CreativeToolLog.info("Save2CameraAction", "saveToCameraIfNeed invoke");
        PublishContext publishContext = this.context;
        if (publishContext.getAwemeContext().hasEditedContent()) {
            // The save task is cached, so repeated runs reuse it and report START only once,
            // though each run adds another continuation.
            if (this.saveTask == null) {
                PublishContext publishContext2 = this.context;
                List list = null;
                if (publishContext2.editPreviewInfo.isPhotoMode()) {
                    PublishContext publishContext3 = this.context;
                    // With local watermarking forbidden, the synthesized image paths are saved as
                    // they are; otherwise watermark paths are derived from the creation id and
                    // image count as JPEG.
                    if (ForbidLocalWatermarkConfig.isEnabled()) {
                        List<ImageData> list2 = publishContext3.editPreviewInfo.imageAlbumData.imageList;
                        ArrayList arrayList = new ArrayList(CollectionSizeHintUtils.sizeOrDefault(list2, 10));
                        for (ImageData imageData : list2) {
                            arrayList.add(imageData.synthesisResult.path);
                        }
                        list = arrayList;
                    } else {
                        list = CreativeToolFileUtils.getWatermarkPaths(publishContext3.creativeInfo.creationId, publishContext3.editPreviewInfo.imageAlbumData.imageList.size(), ImageFormat.JPEG);
                    }
                    // When publishing is not allowed, no files are saved and the task completes at
                    // once with a one-element list holding "", which onSaveSuccess turns into ""
                    // for cover index 0.
                    this.saveTask = (TaskExecutor) (!PublishSetting.canPublish() ? TaskExecutor.forResult((Object) Collections.singletonList("")) : TaskExecutor.call(new MultiTaskCallable(list, ".jpeg", 0), ThreadPools.getBackgroundExecutor(), null));
                } else {
                    PublishContext publishContext4 = this.context;
                    boolean isForbidLocalWatermark = ForbidLocalWatermarkConfig.isEnabled();
                    PublishCompileInfo publishCompileInfo = publishContext4.compileInfo;
                    // Video saves the available path when watermarking is forbidden, otherwise the
                    // thumbnailPath.
                    this.saveTask = (TaskExecutor) GalleryFileSaver.INSTANCE.buildVideoTask(PublishSetting.canPublish(), (String) (isForbidLocalWatermark ? publishCompileInfo.getAvailablePath() : publishCompileInfo.thumbnailPath), ".mp4", false);
                }
                PublishStateDispatcher.reportFinishResult(PostStep.START, this.context, false);
            }
            this.saveTask.continueWith(new TaskContinuationDispatcher(this, 50), TaskExecutor.MAIN_EXECUTOR, null);
            return;
        }
        onSaveSuccess(this.originalOutput);
    }
}
