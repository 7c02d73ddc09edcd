/*
 * Shared click listener that sets the clicked view to GONE, removing it from layout.
 */
package app.feed;

import android.view.View;

public final class HideViewOnClickListener implements View.OnClickListener {
    public static final HideViewOnClickListener INSTANCE = new HideViewOnClickListener();

    @Override
    public final void onClick(View view) {
        view.setVisibility(View.GONE);
    }
}
