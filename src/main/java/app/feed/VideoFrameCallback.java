/*
 * Receives extracted video frames one at a time, saves each as a numbered image in the work
 * directory and collects the saved paths. When the frame whose time matches the last requested
 * timestamp arrives, it zips the saved frames and completes the pending task with the zip path, or
 * with failure code 1004 when zipping fails. Frames that are null or fail to save are logged and
 * left out of the zip.
 */
package app.feed;

import Y.ACallableS2S0200000_1;

import android.graphics.Bitmap;

import java.util.List;

public final class VideoFrameCallback implements ExtractedFrameCallback {
    public ACallableS2S0200000_1 callbackHolder;
    public List framePaths;
    public IntRef2 frameCounter;
    public List timestamps;
    public String workDir;

    @Override
    public final void onFrame(Bitmap bitmap, long j) {
        if (bitmap == null) {
            LevelFilteredLogger.error("music_recommend, getVideoFrames error");
        } else {
            // The counter advances for every non-null frame, even one that then fails to save, so
            // names can skip; for example, if frame 1 fails, the list holds video_frame_0 and
            // video_frame_2.
            String string = PathPrefixProvider.withTrailingSeparator(this.workDir) + "video_frame_" + this.frameCounter.element;
            this.frameCounter.element++;
            if (BitmapUtils.save(bitmap, string, 100)) {
                this.framePaths.add(string);
            } else {
                LevelFilteredLogger.error("music_recommend,  save video BitmapToSD error, time: " + j);
            }
        }
        // Completion depends on j exactly matching the last timestamp's int value, and the check
        // runs even for a null frame, so a failed last frame still finishes the task.
        if (j == ((Number) UrlListUtils.last(this.timestamps)).intValue()) {
            String string = ZipUtils.zipFiles(this.workDir, "recommend_frames", this.framePaths);
            if (string == null || !PathPrefixProvider.exists3(string)) {
                LevelFilteredLogger.error("music_recommend, video zip error");
                ((SettableTask) this.callbackHolder.l0).setResult(new VideoFrameExtractResult(false, null, 1004));
            } else {
                LevelFilteredLogger.info("music_recommend, video  succ");
                ((SettableTask) this.callbackHolder.l0).setResult(new VideoFrameExtractResult(true, string, null, 4));
            }
        }
    }

    public VideoFrameCallback(ACallableS2S0200000_1 aCallableS2S0200000_1, String string, IntRef2 intRef2, List list, List list2) {
        this.callbackHolder = aCallableS2S0200000_1;
        this.workDir = string;
        this.frameCounter = intRef2;
        this.framePaths = list;
        this.timestamps = list2;
    }
}
