/*
 * A shared click listener instance whose onClick ignores every click.
 */
package app.feed;

import android.view.View;

public final class NoOpClickListenerW implements View.OnClickListener {
    public static final NoOpClickListenerW INSTANCE = new NoOpClickListenerW();

    @Override
    public final void onClick(View view) {
    }
}
