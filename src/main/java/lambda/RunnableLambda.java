package lambda;

import app.feed.CoverFrameFragment;
import app.feed.CoverFrameView;

import com.ss.android.ugc.aweme.creativetool.cover.CoverInfo;

/**
 * Work posted for a captured object, chosen by index:
 * - 87: a CoverFrameFragment's cover strip is laid out: it learns the preview's length, its
 *   selector goes back to the saved cover location, and the preview seeks to the saved cover time.
 * 75 (ToolsMenuFragment) and 89 (PreviewFragment) have no known body: running them does nothing.
 */
public final class RunnableLambda implements Runnable {
    public final Object target;
    public final int index;

    public RunnableLambda(Object target, int index) {
        this.target = target;
        this.index = index;
    }

    @Override
    public void run() {
        if (index == 87) {
            CoverFrameFragment fragment = (CoverFrameFragment) target;
            CoverFrameView coverView = fragment.coverView;
            CoverInfo coverInfo = fragment.getCoverInfo();
            coverView.duration = (long) fragment.getEditorModel().getPreviewInfo().getDuration();
            coverView.restore(coverInfo.locationX);
            fragment.pendingSeekTime = coverInfo.timeMillis;
            fragment.seekTo(coverInfo.timeMillis);
        }
    }
}
