/*
 * Loads the frames requested from one MediaInfo and passes each to the callback with its timeline
 * index. A valid still image is decoded once, downsampled, cached under its path and reported for
 * every request. For other media, each source time is looked up in the disk cache under path plus
 * time. Only the misses go to VEUtilsLite.extractVideoFrames, whose results are handled by a
 * FrameRequestListener.
 */
package app.feed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.ss.android.vesdklite.model.MediaInfo;
import com.ss.android.vesdklite.utils.VEUtilsLite;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * 媒体帧加载的可执行任务
 */
public final class FrameLoadTask<V> implements Callable {

    public MediaInfo mediaInfo;
    public List requests;
    public final int targetWidth;
    public final int targetHeight;
    public final Function2 callback;
    public final FrameExtractor loader;

    public FrameLoadTask(FrameExtractor loader, MediaInfo mediaInfo, int targetWidth, int targetHeight, List requests, Function2 callback) {
        this.loader = loader;
        this.mediaInfo = mediaInfo;
        this.targetWidth = targetWidth;
        this.targetHeight = targetHeight;
        this.requests = requests;
        this.callback = callback;
    }

    @Override
    public Object call() throws IOException {
        String mediaPath = mediaInfo.mMediaPath;
        ImageCheckInfo imageInfo = ImageChecks.getImageInfo(mediaPath);

        // isValid selects the single-bitmap path keyed by path alone; otherwise frames are keyed
        // per source time.
        if (imageInfo.isValid) {
            String cacheKey = mediaPath;
            Object cachedFrame = null;
            // A cache hit that loads as null still reaches the callbacks below, with a null frame.
            if (this.loader.getFrameCache().hasFrame(cacheKey)) {
                VideoFrameData frameData = this.loader.getFrameCache().loadFrame(cacheKey);
                if (frameData != null) {
                    cachedFrame = frameData.data;
                }
            } else {
                InputStream imageStream = UriFileUtils.openInputStream2(mediaPath);
                Throwable error = null;

                try {
                    InputStream stream = imageStream;
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // Sample size is the larger integer ratio. Example: a 4000×3000 image with a
                    // 200×200 target gives 20 and 15, so 20. BitmapFactory treats values below 1
                    // as 1.
                    int widthRatio = imageInfo.size.width / this.targetWidth;
                    int heightRatio = imageInfo.size.height / this.targetHeight;
                    int sampleSize = widthRatio >= heightRatio ? widthRatio : heightRatio;
                    options.inSampleSize = sampleSize;
                    options.inPurgeable = true;
                    options.inPreferredConfig = Bitmap.Config.RGB_565;

                    Bitmap bitmap = BitmapFactory.decodeStream(stream, null, options);
                    if (bitmap != null) {
                        // Cached with the target size rather than the decoded bitmap's size; the
                        // save-result callback comes from LambdaHandler.
                        this.loader.getFrameCache().saveFrame(cacheKey, new VideoFrameData<>(this.targetWidth, this.targetHeight, bitmap), LambdaHandler.getCached(51));
                    }

                    cachedFrame = bitmap;
                } catch (Throwable e) {
                    // The error is recorded for StreamCloser.closeFinally and then rethrown, so
                    // decoding failures leave the task.
                    error = e;
                    throw e;
                } finally {
                    StreamCloser.closeFinally(imageStream, error);
                }
            }

            // Every request for an image receives the same bitmap object.
            for (MediaFrameInfo request : (List<MediaFrameInfo>) this.requests) {
                this.callback.invoke(request.index, cachedFrame);
            }
        } else {
            List missingRequests = new ArrayList();

            for (MediaFrameInfo request : (List<MediaFrameInfo>) this.requests) {
                // Video frames are keyed per source time. Example: path "/v.mp4" at 1500 gives
                // "/v.mp4_1500".
                String cacheKey = mediaPath + "_" + request.timeMs;
                if (this.loader.getFrameCache().hasFrame(cacheKey)) {
                    VideoFrameData frameData = this.loader.getFrameCache().loadFrame(cacheKey);
                    Object frameDataObj = frameData != null ? frameData.data : null;
                    this.callback.invoke(request.index, frameDataObj);
                } else {
                    // Only misses go on to extraction; hits were already delivered above.
                    missingRequests.add(request);
                }
            }

            // This is only a capacity hint; the ArrayList grows as needed.
            int capacity = CollectionSizeHintUtils.sizeOrDefault(missingRequests, 10);
            Collection timeList = new ArrayList(capacity);
            for (Object item : missingRequests) {
                MediaFrameInfo frameInfo = (MediaFrameInfo) item;
                timeList.add(frameInfo.timeMs);
            }

            int[] timeArray = CollectionReadUtils.toIntArray((Collection) timeList);
            // When every frame was cached, no extraction runs.
            if (timeArray.length != 0) {
                FrameRequestListener listener = new FrameRequestListener(this, missingRequests, mediaPath);
                // Frames are requested at targetWidth with -1 for height; the listener receives
                // the missing requests and the path.
                VEUtilsLite.extractVideoFrames(mediaPath, timeArray, this.targetWidth, -1, listener);
            }
        }

        return Unit.INSTANCE;
    }
}
