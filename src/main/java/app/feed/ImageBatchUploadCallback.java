/*
 * Listens to one image uploader that handles a range of an image-mode post's images, given by
 * startInfo's startIndex and count. Per-image completion, failure and progress statuses are
 * dispatched as named events. When the range finishes, the uploader is released, and then either
 * the next range starts through the action or, if this range reaches the last image, the results
 * are assembled. The final result pairs each album image's synthesized path and size with its
 * upload key from the action's map, picks the cover by index and hands a successful
 * UploadVideoResult to the callback holder.
 */
package app.feed;

import com.ss.android.ugc.aweme.creativetool.photomode.model.ImageAlbumData;
import com.ss.android.ugc.aweme.creativetool.photomode.model.ImageData;
import com.ss.android.ugc.aweme.creativetool.photomode.model.ImageSynthesisResult;
import com.ss.android.ugc.aweme.creativetool.uploader.model.UploadVideoResult;
import com.ss.android.ugc.aweme.creativetool.uploader.uploader.AbstractImageUploader;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ImageBatchUploadCallback implements ImageUploadListener {
    public ResultHolder callback;
    public final UploadImagesAction action;
    public final AbstractImageUploader uploader;
    public final UploadRange startInfo;

    public ImageBatchUploadCallback(UploadImagesAction action, AbstractImageUploader uploader, UploadRange startInfo, ResultHolder callback) {
        this.action = action;
        this.uploader = uploader;
        this.startInfo = startInfo;
        this.callback = callback;
    }

    @Override
    public final void onImageUploaded(int status, long code, AbstractImageUploader.ImageUploadInfo uploadInfo) {
        LevelFilteredLogger.debug("UploadImagesAction " + status + ", " + code + ", " + (uploadInfo != null ? Long.valueOf(uploadInfo.mErrorCode) : null));
        UploadEventDispatcher dispatcher = new UploadEventDispatcher(this, uploadInfo, 5);
        // Status 6 dispatches ImageComplete, 7 dispatches ImageFailed, 1 dispatches ImageProgress
        // with the code, and 0 ends this range; any other status is only logged.
        if (status != 6) {
            if (status != 7) {
                if (status == 1) {
                    dispatcher.dispatch("ImageProgress", new ImageModeUploadProgressAction(this, code));
                } else if (status == 0) {
                    LevelFilteredLogger.info("UploadImagesAction ImageModeUpload one group complete from: " + startInfo.startIndex + " size: " + startInfo.count);
                    uploader.release();
                    // With 10 images, startIndex 8 and count 2 give 10, so the results are
                    // assembled. startIndex 4 and count 4 give 8, so the next range starts at
                    // index 8.
                    if (startInfo.startIndex + startInfo.count >= action.imagePaths.size()) {
                        ResultHolder holder = callback;
                        Map<String, AbstractImageUploader.ImageUploadInfo> uploadInfoMap = action.mContext;
                        ArrayList<ImageGroupModel> groups = new ArrayList<>();
                        ImageAlbumData albumData = action.context.editPreviewInfo.imageAlbumData;
                        if (albumData != null) {
                            Iterable iterable = albumData.imageList;
                            if (iterable != null) {
                                int index = 0;
                                for (Object obj : iterable) {
                                    int nextIndex = index + 1;
                                    // Guards against the index wrapping negative past
                                    // Integer.MAX_VALUE.
                                    if (index < 0) {
                                        ListFactory.throwIndexOverflow();
                                    }
                                    // The album list is read again at each position, so every
                                    // image must already carry a synthesis result.
                                    ImageSynthesisResult synthesisResult = null;
                                    ImageAlbumData currentAlbum = action.context.editPreviewInfo.imageAlbumData;
                                    List<ImageData> imageList;
                                    ImageData imageAtIndex;
                                    if (currentAlbum != null && (imageList = currentAlbum.imageList) != null && (imageAtIndex = imageList.get(index)) != null) {
                                        synthesisResult = imageAtIndex.synthesisResult;
                                    }
                                    // An image with no entry in the upload map still joins the
                                    // groups, with a null key.
                                    AbstractImageUploader.ImageUploadInfo info = uploadInfoMap.get(synthesisResult.path);
                                    groups.add(new ImageGroupModel(synthesisResult.path, synthesisResult.width, synthesisResult.height, info != null ? info.mImageToskey : null));
                                    index = nextIndex;
                                }
                            }
                        }
                        // The cover index must point inside the assembled group list, or get
                        // throws IndexOutOfBoundsException.
                        ImageGroupModel cover = groups.get(action.context.cover.imageCoverIndex);
                        // Starts from an empty, unsuccessful result, then marks it successful and
                        // fills in the groups and the cover.
                        UploadVideoResult result = new UploadVideoResult(false, "", "", "", null, 0, 0, "", "", "", 0, 0, false, 0, new ArrayList(), null);
                        result.succ = true;
                        result.imageGroup = groups;
                        result.imageCoverModel = cover;
                        holder.setResult(result);
                    } else {
                        // The next range begins right after this range's last image.
                        action.startUpload(action.nextRange(startInfo.startIndex + startInfo.count));
                    }
                }
            } else {
                dispatcher.dispatch("ImageFailed", new ItemAction(this, 62));
            }
        } else {
            dispatcher.dispatch("ImageComplete", new ItemAction(this, 61));
        }
    }

    @Override
    public final void onUploadMessage(int err, String errMsg) {
        LevelFilteredLogger.info("UploadImagesAction what: " + err + ", info: " + errMsg);
    }
}
