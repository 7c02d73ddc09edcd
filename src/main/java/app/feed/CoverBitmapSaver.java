/*
 * Saves a frame bitmap as the cover image of the editor's current creation. When the save task
 * exists, it continues on TaskExecutor.EXECUTOR with a CoverInfoUpdater that receives this saver,
 * the cover path and the bitmap. The first argument is unboxed and not used, and the third is
 * ignored.
 */
package app.feed;

import kotlin.jvm.functions.Function3;

import android.graphics.Bitmap;

import kotlin.Unit;

public final class CoverBitmapSaver extends LambdaBase implements Function3<Object, Object, Object, Unit> {
    public final EditorFragment source;

    public CoverBitmapSaver(EditorFragment source) {
        super(3);
        this.source = source;
    }

    @Override
    public final Unit invoke(Object index, Object bitmap, Object extra) {
        ((Number) index).intValue();
        Bitmap frame = (Bitmap) bitmap;
        // The cover path is built from the edit's creation id (the draft's cover file), even when no
        // frame arrives.
        String coverPath = CreativeToolFileUtils.getCoverPath(this.source.getVideoViewModel().editContext.creativeInfo.creationId);
        // A null bitmap saves nothing and schedules no update.
        if (frame != null) {
            TaskExecutor task = CoverUpdater.saveBitmap(frame, coverPath);
            // saveBitmap can return null, and then no cover info update is scheduled.
            if (task != null) {
                task.continueWith(new CoverInfoUpdater(this, coverPath, frame), TaskExecutor.EXECUTOR, null);
            }
        }
        return Unit.INSTANCE;
    }
}
