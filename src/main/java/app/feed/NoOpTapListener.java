/*
 * Shared stateless click listener whose onClick ignores the view and does nothing.
 */
package app.feed;

import android.view.View;

public final class NoOpTapListener implements View.OnClickListener {
    public static final NoOpTapListener INSTANCE = new NoOpTapListener();

    @Override
    public final void onClick(View view) {
    }
}
