/*
 * Shared stateless click listener whose onClick ignores the view and does nothing.
 */
package app.feed;

import android.view.View;

public final class NoOpTapListener3 implements View.OnClickListener {
    public static final NoOpTapListener3 INSTANCE = new NoOpTapListener3();

    @Override
    public final void onClick(View view) {
    }
}
