/*
 * Click listener that ignores every click. The single INSTANCE is reused wherever a banner action
 * must do nothing.
 */
package app.feed;

import android.view.View;

public final class OfflineBannerNoOpClickListener
        implements View.OnClickListener {

    public static final OfflineBannerNoOpClickListener INSTANCE =
        new OfflineBannerNoOpClickListener();

    @Override
    public final void onClick(View view) {}
}
