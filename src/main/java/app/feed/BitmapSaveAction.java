/*
 * Three-argument callback that saves a bitmap it receives as the draft's cover. It builds the
 * cover path from the editor's creation id, starts CoverUpdater.save, and chains a
 * CoverSaveContinuation on TaskExecutor.executor.
 */
package app.feed;

import kotlin.jvm.functions.Function3;

import android.graphics.Bitmap;

import kotlin.Unit;

public final class BitmapSaveAction extends LambdaBase implements Function3 {
    public final DraftEditor editor;

    public BitmapSaveAction(DraftEditor editPageFragment) {
        super(3);
        this.editor = editPageFragment;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        ((Number) obj).intValue();
        Bitmap bitmap = (Bitmap) obj2;
        // The path is computed before the null check, so the editor's edit view model and creative
        // info must be reachable even when no bitmap arrives.
        String coverPath = CreativeToolFileUtils.getCoverPath(this.editor.getEditViewModel().editContext.creativeInfo.creationId);
        if (bitmap != null) {
            TaskExecutor save = CoverUpdater.save(bitmap, coverPath);
            // If save returns no task, no continuation is chained.
            if (save != null) {
                save.continueWith(new CoverSaveContinuation(this, coverPath, bitmap), TaskExecutor.executor, null);
            }
        }
        return Unit.INSTANCE;
    }
}
