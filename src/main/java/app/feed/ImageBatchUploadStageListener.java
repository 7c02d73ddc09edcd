/*
 * Watches upload stages for one range of images. On stage 2003 it starts the next range, unless
 * this range already reaches the last image.
 */
package app.feed;

public final class ImageBatchUploadStageListener extends UploadStageListener {
    public UploadImagesAction action;
    public UploadRange startInfo;

    public ImageBatchUploadStageListener(UploadImagesAction action, UploadRange startInfo) {
        super();
        this.action = action;
        this.startInfo = startInfo;
    }

    @Override
    public final String getTag() {
        return "";
    }

    @Override
    public final void onUploadStage(int status, long code) {
        LevelFilteredLogger.debug("UploadImagesAction onUploadStage, stage = " + status + ", timestamp = " + code + " startIndex = " + startInfo.startIndex + ", uploadSize = " + startInfo.count);
        if (status == 2003) {
            LevelFilteredLogger.debug("UploadImagesAction image upload done, startIndex = " + startInfo.startIndex + ", uploadSize = " + startInfo.count);
            // Same end test as the image callback: if startIndex plus count is at or past the
            // image count, no range remains. For example, 6 plus 4 with 10 images stops here.
            if (startInfo.startIndex + startInfo.count >= action.imagePaths.size()) {
                LevelFilteredLogger.debug("UploadImagesAction image all image upload done");
                return;
            }
            action.startUpload(action.nextRange(startInfo.startIndex + startInfo.count));
        }
    }
}
