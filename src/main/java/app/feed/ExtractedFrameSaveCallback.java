/*
 * Saves each extracted video frame as a file under the service's upload directory, collects the
 * saved paths in a shared list and completes the waiting result once there is one file per
 * requested frame time; any failure sets the error instead.
 */
package app.feed;

import android.graphics.Bitmap;
import android.util.Log;

import com.ss.android.ugc.aweme.creativetool.publish.extract.video.VideoFramesUploadService;

import java.io.File;
import java.util.List;

import kotlin.Unit;

public final class ExtractedFrameSaveCallback implements BitmapCallback {
    public VideoFramesUploadService service;
    public List framePaths;
    public int[] frameTimes;
    public ResultHolder continuation;
    
    public ExtractedFrameSaveCallback(VideoFramesUploadService service, List framePaths, int[] frameTimes, ResultHolder continuation) {
        this.service = service;
        this.framePaths = framePaths;
        this.frameTimes = frameTimes;
        this.continuation = continuation;
    }
    
    @Override
    public final void onFrame(Bitmap bitmap, long time) {
        try {
            String framePath = CreativeToolFileUtils.getExtractFramePath(service.uploadDir);
            File frameFile = new File(framePath);
            // The full path is split so BitmapLoader gets the directory and the file name
            // separately.
            BitmapLoader.save(bitmap, frameFile.getParent(), frameFile.getName());
            CreativeToolLog.debug("VideoFramesUploadService, frame is extracted, path: " + framePath);
            framePaths.add(framePath);
            // Counts every path in the list, not just this call's: with three frame times, the
            // third saved frame sets the result.
            if (framePaths.size() == frameTimes.length) {
                continuation.setResult(Unit.INSTANCE);
            }
        } catch (Exception exception) {
            CreativeToolLog.error("VideoFramesUploadService, frame extract failed, e: " + Log.getStackTraceString(exception));
            continuation.setError(exception);
        }
    }
}
