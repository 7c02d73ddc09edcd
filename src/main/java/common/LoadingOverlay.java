package common;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Overlay laid over an ad's video that shows a loading spinner until the video starts: the
 * start runnable (ARunnableS0S0210000_1, kind 0) hides loadingView, then tells the play-state
 * listener that playback started.
 */
public class LoadingOverlay extends FrameLayout {
    public final ProgressBar loadingView;

    public LoadingOverlay(Context context) {
        super(context);
        loadingView = new ProgressBar(context);
        addView(loadingView, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
}
