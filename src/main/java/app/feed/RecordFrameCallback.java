/*
 * Handles frames captured during recording in two modes. In FULL_EFFECT mode a bitmap closes the
 * pending dialog and is written in the background as a timestamped PNG under the draft's photo
 * folder, and a delivered path is handed to the fragment's saveImageClip. In the no-effect case
 * the frame is stored as the single entry at index 0 of the extractor's frame info. Both callbacks
 * do nothing once the fragment is inactive.
 */
package app.feed;

import androidx.fragment.app.FragmentActivity;
import Y.ACallableS0S1100000_1;

import android.app.Dialog;
import android.graphics.Bitmap;

import com.ss.android.ugc.aweme.creativetool.common.model.FrameItemInfo;
import com.zhiliaoapp.musically.tg.R;

import java.io.File;
import java.util.Collections;

public final class RecordFrameCallback implements BitmapListener {
    /**
     * dialogHolder.element is read as a Dialog and, if non-null, dismissed when a full-effect
     * bitmap arrives.
     */
    public ObjectRef dialogHolder;
    public final FragmentActivity source;
    public final int frameIndex;
    public final int frameCount;
    public final long timestamp;
    public final RecordFragment presenter;

    public RecordFrameCallback(
            ObjectRef dialogHolder,
            FragmentActivity source,
            int frameIndex,
            int frameCount,
            long timestamp,
            RecordFragment presenter) {
        this.dialogHolder = dialogHolder;
        this.source = source;
        this.frameIndex = frameIndex;
        this.frameCount = frameCount;
        this.timestamp = timestamp;
        this.presenter = presenter;
    }

    @Override
    public final void onBitmap(Bitmap bitmap, FrameEffectMode type) {
        if (!presenter.isActive()) return;
        if (type == FrameEffectMode.FULL_EFFECT) {
            Dialog dialog = (Dialog) dialogHolder.element;
            if (dialog != null) {
                dialog.dismiss();
            }

            String draftId = presenter.getRecordContextVm().recordContext.creativeInfo.creationId;
            String path = CreativeToolFileUtils.getDraftDir(draftId) + "photo";
            // The photo directory is created before the file path is built, so the background save
            // has a folder to write into; each capture is named by its millisecond timestamp.
            UriFileUtils.ensureDirectory(new File(path));
            String photoPath = CreativeToolFileUtils.getDraftDir(draftId) + "photo" + File.separator + System.currentTimeMillis() + ".png";
            ACallableS0S1100000_1 saveCallable = new ACallableS0S1100000_1(bitmap, photoPath, 15);
            TaskExecutor.submit(saveCallable).continueWith(new CreativeTaskContinuation(this, photoPath, 6), TaskExecutor.executor, null);
        } else {
            RecordFrameExtractor frameExtractor = this.presenter.getFrameExtractor();
            String draftId = this.presenter.getRecordContextVm().recordContext.creativeInfo.creationId;
            // A null bitmap is ignored here. Otherwise the extract label is set first because the
            // output path is derived from it, and index 0 gets one frame entry whether or not
            // saveBitmap succeeded.
            if (bitmap != null) {
                frameExtractor.getExtractFrameInfo().label = CreativeToolFileUtils.getFrameExtractPath(draftId, "extract_record");
                String toPath = CreativeToolFileUtils.getExtractFramePath(frameExtractor.getExtractFrameInfo().label);
                File frameFile = new File(toPath);
                String parent = frameFile.getParent();
                String name = frameFile.getName();
                boolean saved = BitmapUtils.saveBitmap(bitmap, parent, name);
                CreativeToolLog.debug("RecordFrameExtractor, frame is extracted, path: " + frameFile + ", result: " + saved);
                frameExtractor.getExtractFrameInfo().putFrames(0, Collections.singletonList(new FrameItemInfo(frameFile.getAbsolutePath(), System.currentTimeMillis())));
                CreativeToolLog.debug("RecordFrameExtractor, frame is extracted, path: " + frameFile + ", result: " + saved);
            }
        }
    }

    @Override
    public final void onPath(String path, FrameEffectMode type, int errorCode) {
        if (!presenter.isActive()) return;
        // An errorCode of 0 is success and -1 shows a toast only for full-effect captures; other
        // codes, and a null type on success, are ignored.
        if (errorCode == 0) {
            if (type == null) {
                return;
            }
            switch (type) {
                case FULL_EFFECT:
                    presenter.saveImageClip(source, path, frameIndex, frameCount, timestamp);
                    break;
                case NO_EFFECT:
                    presenter.getFrameExtractor().getExtractFrameInfo().putFrames(0,
                            Collections.singletonList(new FrameItemInfo(path, System.currentTimeMillis())));
                    break;
            }
        } else if (errorCode == -1) {
            if (type == FrameEffectMode.FULL_EFFECT) {
                ToastHelper.create(source, R.string.dih).show();
            }
        }
    }
}
