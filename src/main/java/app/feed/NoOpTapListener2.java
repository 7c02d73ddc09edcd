/*
 * Shared stateless click listener whose onClick ignores the view and does nothing.
 */
package app.feed;

import android.view.View;

public final class NoOpTapListener2 implements View.OnClickListener {
    public static final NoOpTapListener2 INSTANCE = new NoOpTapListener2();

    @Override
    public final void onClick(View view) {
    }
}
