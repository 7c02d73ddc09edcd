package app.feed;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;

/**
 * Hybrid page view hosted by fragments and dialogs: a SparkFragmentLayout whose pages are opened
 * through loadPage/openPage, with an optional page tracker set by its owner.
 */
public class DialogContentView extends SparkFragmentLayout {
    public UltharTracker ultharTracker;

    public DialogContentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DialogContentView(Context context, AttributeSet attrs, int defaults) {
        super(context, attrs, defaults);
    }

    public final void loadPage(String url, Bundle sparkBundle, LynxCallback callback, UriOpenListener listener, boolean z) {
        load(url, sparkBundle, callback, listener, z);
    }

    public final void openPage(String url, Bundle sparkBundle, LynxCallback callback, UriOpenListener listener, boolean z) {
        load(url, sparkBundle, callback, listener, z);
    }

    public final void recycle() {
        release();
    }
}
