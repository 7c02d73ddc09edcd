/*
 * Builds a video cover: decodes the image at path using i and i2, saves the bitmap to coverPath,
 * then passes cover info to the callback on the task executor. If decoding yields no bitmap or
 * saving returns no task, the callback is never called.
 */
package app.feed;

import android.content.Context;

import com.ss.android.ugc.aweme.creativetool.cover.CoverInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CoverGenerator {

    public static final void generateCover(Context context, String path, String coverPath, int i, int i2, Function1<? super CoverInfo, Unit> callback) {
        TaskExecutor task;
        FrameInfo frameInfo = ImageUtils.decodeImage(context.getContentResolver(), path, null, i, i2);
        if (frameInfo != null && frameInfo.bitmap != null && (task = CoverUpdater.saveCover(frameInfo.bitmap, coverPath)) != null) {
            task.continueWith(new CoverInfoContinuation(callback, coverPath, frameInfo), TaskExecutor.EXECUTOR, null);
        }
    }
}
