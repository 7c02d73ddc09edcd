package app.feed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * The download banner's own view on a page: hidden when the download no longer concerns the
 * shown item, dismissed (taken off its parent) when the video changes.
 */
public class BannerCallback extends FrameLayout {
    public BannerCallback(Context context) {
        super(context);
    }

    public void hide() {
        setVisibility(View.GONE);
    }

    public void dismiss() {
        setVisibility(View.GONE);
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
