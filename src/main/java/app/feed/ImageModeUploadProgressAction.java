/*
 * Handles a progress report for one image in a batch upload. It stores the image's progress under
 * its path and averages the stored values over all paths. It then passes the average through the
 * listener's stage-2 calculation and forwards the result to the upload callback.
 */
package app.feed;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ImageModeUploadProgressAction extends LambdaBase implements Function2<Object, Object, Object> {
    public long progress;
    public ImageBatchUploadCallback upload;

    public ImageModeUploadProgressAction(ImageBatchUploadCallback upload, long progress) {
        super(2);
        this.upload = upload;
        this.progress = progress;
    }

    @Override
    public Object invoke(Object index, Object unused) {
        int i = ((Number) index).intValue();
        CreativeToolLog.debug("UploadImagesAction ImageModeUpload index: " + i + " progress: " + (int) this.progress);
        // Entries are keyed by path, so a repeated report for the same image replaces its value.
        // The long progress is truncated to an int.
        this.upload.action.pathIndexes.put(this.upload.action.imagePaths.get(i), (Integer) (int) this.progress);
        int total = 0;
        Iterator<Integer> iterator = this.upload.action.pathIndexes.values().iterator();

        while (iterator.hasNext()) {
            total += ((Number) iterator.next()).intValue();
        }

        // The divisor is the full path count, so paths not yet reported count as 0. For example, 3
        // paths with stored values 100 and 50 give 150 / 3 = 50, using integer division.
        int realProgress = this.upload.action.listener.calculateProgress(2, total / this.upload.action.imagePaths.size());
        CreativeToolLog.debug("UploadImagesAction upload image stage real progress: " + realProgress);
        this.upload.action.callback.onProgressUpdate(realProgress);

        return Unit.INSTANCE;
    }
}
