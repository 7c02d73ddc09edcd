/*
 * Shared click listener whose onClick does nothing with the clicked view.
 */
package app.feed;

import android.view.View;

public final class NoOpClickListener8 implements View.OnClickListener {
    public static final NoOpClickListener8 INSTANCE = new NoOpClickListener8();

    @Override
    public final void onClick(View view) {
    }
}
