/*
 * Runs after a cover bitmap has been saved: unless the save faulted, it reports the saved path as
 * a CoverInfo to the function held in the owner's frame callback, and it recycles the bitmap
 * whether or not the save failed.
 */
package app.feed;

import android.graphics.Bitmap;

import com.ss.android.ugc.aweme.creativetool.cover.CoverInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CoverBitmapContinuation<TTaskResult, TContinuationResult> implements TaskContinuation {
    public CoverFrameCallback owner;
    public String path;
    public Bitmap bitmap;
    
    public CoverBitmapContinuation(CoverFrameCallback owner, String path, Bitmap bitmap) {
        this.owner = owner;
        this.path = path;
        this.bitmap = bitmap;
    }
    
    public final Object then(TaskExecutor task) {
        if (!task.isFaulted()) {
            Function1 callback = (Function1) this.owner.frameCallback.firstArg;
            callback.invoke(new CoverInfo(this.path, null, null, null, 124));
        }
        CoverUpdater.recycle(this.bitmap);
        return Unit.INSTANCE;
    }
}
