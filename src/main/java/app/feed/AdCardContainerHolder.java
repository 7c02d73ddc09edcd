/*
 * Finds the ad card container frame in the given root view once, at construction. listener starts
 * null and is set by the caller.
 */
package app.feed;

import android.view.View;
import android.widget.FrameLayout;

import com.zhiliaoapp.musically.tg.R;

public final class AdCardContainerHolder {
    public final FrameLayout container;
    public AdCardListener listener;

    public AdCardContainerHolder(View view) {
        this.container = (FrameLayout) view.findViewById(R.id.ad_feed_card_container);
    }
}
