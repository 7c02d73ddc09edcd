/*
 * Runs after a cover bitmap save task and, unless that task faulted, replaces the editor's cover
 * info with one pointing at the new cover path. When the current cover holds a photo cover path
 * that PathChecker accepts, its time, location, creation id, image index and photo path are
 * carried over into the new info. Otherwise a new CoverInfo is built from the edit context's
 * creation id. The bitmap is passed to CoverUpdater afterwards whatever the task's outcome,
 * including a faulted one.
 */
package app.feed;


import android.graphics.Bitmap;

import com.ss.android.ugc.aweme.creativetool.cover.CoverInfo;

import kotlin.Unit;

/**
 * 封面保存完成后更新编辑页的封面信息。
 */
public final class CoverSaveContinuation<TTaskResult, TContinuationResult> implements TaskContinuation {

    public BitmapSaveAction presenter;
    public String coverPath;
    public Bitmap bitmap;

    public CoverSaveContinuation(BitmapSaveAction presenter, String coverPath, Bitmap bitmap) {
        this.presenter = presenter;
        this.coverPath = coverPath;
        this.bitmap = bitmap;
    }

    @Override
    public final Object then(TaskExecutor hf) {
        if (!hf.isFaulted()) {
            CoverInfo existingCover = presenter.editor.getEditViewModel().coverInfo;
            CoverInfo newCoverInfo;
            if (existingCover != null 
                    && existingCover.photoCoverPath != null
                    && PathChecker.INSTANCE.isValid(existingCover.photoCoverPath)) {
                // coverInfo is read a second time here; if it is null at that point, the
                // constructor taking the creation id is used instead of copying fields.
                CoverInfo existingInfo = presenter.editor.getEditViewModel().coverInfo;
                newCoverInfo = existingInfo != null
                        ? new CoverInfo(coverPath, existingInfo.timeMillis, 
                                existingInfo.locationX, existingInfo.creationId,
                                existingInfo.imageCoverIndex, existingInfo.photoCoverPath, coverPath)
                        : new CoverInfo(coverPath, presenter.editor.getEditViewModel().editContext.creativeInfo.creationId, 
                                null, coverPath, 48);
            } else {
                newCoverInfo = new CoverInfo(coverPath, 
                        presenter.editor.getEditViewModel().editContext.creativeInfo.creationId, 
                        null, coverPath, 48);
            }
            presenter.editor.getEditViewModel().coverInfo = newCoverInfo;
        }
        CoverUpdater.saveBitmap(bitmap);
        return Unit.INSTANCE;
    }
}
