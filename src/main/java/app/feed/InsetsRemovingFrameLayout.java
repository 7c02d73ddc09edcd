package app.feed;

import android.content.Context;
import android.view.WindowInsets;
import android.widget.FrameLayout;

/**
 * A frame that takes the window insets for its children but, when removeTopInsets is set, drops
 * the top (status bar) inset so its content may sit under the status bar.
 */
public class InsetsRemovingFrameLayout extends FrameLayout {
    public boolean removeTopInsets;

    /** The byte argument only marks the constructor its users call. */
    public InsetsRemovingFrameLayout(Context context, byte unused) {
        super(context);
    }

    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        if (removeTopInsets) {
            insets = insets.replaceSystemWindowInsets(insets.getSystemWindowInsetLeft(), 0,
                    insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
        }
        return super.onApplyWindowInsets(insets);
    }
}
