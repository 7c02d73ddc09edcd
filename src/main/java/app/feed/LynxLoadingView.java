/*
 * LoadingSpinner view bound to one LynxLoading element. Each time it is attached to a window, it
 * re-applies that element's stored autoPlayEnabled and progress values through the element's own
 * setters.
 */
package app.feed;

import android.content.Context;

import com.ss.android.ugc.aweme.spark.xelements.ui.LynxLoading;

public final class LynxLoadingView extends LoadingSpinner {
    public LynxLoading loading;

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // loading is read here without a null check, so it must still be set when the view
        // attaches.
        LynxLoading lynxLoading = this.loading;
        lynxLoading.setAutoPlay(lynxLoading.autoPlayEnabled);
        LynxLoading lynxLoading2 = this.loading;
        lynxLoading2.setProgress(lynxLoading2.progress);
    }

    public LynxLoadingView(LynxLoading lynxLoading, Context context) {
        super(context);
        this.loading = lynxLoading;
    }
}
