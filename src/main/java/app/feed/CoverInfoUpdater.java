/*
 * Task continuation that, once a cover-saving task ends, records coverPath in the video view
 * model's CoverInfo and then releases coverBitmap. On success the CoverInfo is rebuilt: if the
 * current one holds a video cover path that passes isValidPath, its time, location, creation id
 * and image index carry over into the new one. Otherwise a fresh one is built from the edit's
 * creation id. On error the view model is left untouched, but the bitmap is still released.
 */
package app.feed;

import android.graphics.Bitmap;

import com.ss.android.ugc.aweme.creativetool.cover.CoverInfo;

import kotlin.Unit;

public final class CoverInfoUpdater<TTaskResult, TContinuationResult> implements TaskContinuation {

    public CoverBitmapSaver coverEditor;
    public String coverPath;
    public Bitmap coverBitmap;

    public CoverInfoUpdater(CoverBitmapSaver yi, String s, Bitmap bitmap) {
        this.coverEditor = yi;
        this.coverPath = s;
        this.coverBitmap = bitmap;
    }

    @Override
    public final Object then(TaskExecutor taskExecutor) {
        String str;
        CoverInfo coverInfo;
        if (!taskExecutor.hasError()) {
            CoverInfo coverInfo2 = this.coverEditor.source.getVideoViewModel().coverInfo;
            // The old info is reused only when it exists and its video cover path is non-null and
            // valid; any failing check takes the fresh-info branch at the bottom.
            if ((coverInfo2 != null) && (str = coverInfo2.videoCoverPath) != null && CharSequenceSearchUtils.INSTANCE.isValidPath(str)) {
                // The field is read a second time; if it has become null by then, the inner
                // fallback builds a fresh info instead.
                CoverInfo coverInfo3 = this.coverEditor.source.getVideoViewModel().coverInfo;
                if (coverInfo3 != null) {
                    String str2 = this.coverPath;
                    long j = coverInfo3.timeMillis;
                    float f = coverInfo3.locationX;
                    String str3 = coverInfo3.creationId;
                    int i = coverInfo3.imageCoverIndex;
                    String str4 = coverInfo3.videoCoverPath;
                    // coverPath fills both path slots of the new info, while the old video cover
                    // path moves into the last slot.
                    coverInfo = new CoverInfo(str2, j, f, str3, i, str2, str4);
                } else {
                    String str5 = this.coverPath;
                    // With no usable cover info, a fresh one is built from the edit's creation id,
                    // as CoverSaveContinuation does.
                    coverInfo = new CoverInfo(str5, this.coverEditor.source.getVideoViewModel().editContext.creativeInfo.creationId, str5, (String) null, 80);
                }
            } else {
                String str6 = this.coverPath;
                coverInfo = new CoverInfo(str6, this.coverEditor.source.getVideoViewModel().editContext.creativeInfo.creationId, str6, (String) null, 80);
            }
            // The rebuilt info replaces the view model's cover info as a whole rather than being
            // edited in place.
            this.coverEditor.source.getVideoViewModel().coverInfo = coverInfo;
        }
        // Runs on success and failure alike, after the view model update.
        CoverUpdater.releaseBitmap(this.coverBitmap);
        return Unit.INSTANCE;
    }
}
