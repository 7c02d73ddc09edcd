package app.feed;

import android.view.View;

/** Told when the ad's web sheet slides, settles expanded, collapsed or hidden, freezes, or is destroyed. */
public interface SheetCallback {
    void onExpanded();

    void onSlide(View view, float slideOffset);

    void onCollapsed();

    void onHidden();

    void onStateFrozen();

    void onDestroyed();
}
