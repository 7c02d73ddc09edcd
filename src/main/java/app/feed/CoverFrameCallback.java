/*
 * Receives an extracted frame, saves it as the cover image for the current creation and chains
 * CoverBitmapContinuation to report the path and recycle the bitmap.
 */
package app.feed;

import callables.TripleCallable;

import android.graphics.Bitmap;

import com.ss.android.ugc.aweme.creativetool.publish.PublishContext;

public final class CoverFrameCallback implements BitmapCallback {
    public PublishContext publishContext;
    public final TripleCallable frameCallback;
    
    public CoverFrameCallback(PublishContext publishContext, TripleCallable function1) {
        this.publishContext = publishContext;
        this.frameCallback = function1;
    }
    
    @Override
    public final void onFrame(Bitmap bitmap, long timestamp) {
        String coverPath = CreativeToolFileUtils.getCoverPath(this.publishContext.creativeInfo.creationId);
        // A null frame is ignored, and when the save gives back no task nothing is chained, so the
        // continuation and its recycling step do not run in those cases.
        if (bitmap != null) {
            TaskExecutor task = CoverUpdater.save(bitmap, coverPath);
            if (task != null) {
                task.continueWith(new CoverBitmapContinuation(this, coverPath, bitmap), TaskExecutor.DEFAULT_EXECUTOR, null);
            }
        }
    }
}
