/*
 * Shared click listener that does nothing; ZeroRatingEntrance sets it as the bottom toast's action
 * listener.
 */
package app.feed;

import android.view.View;

public final class NoOpClickListenerB implements View.OnClickListener {
    public static final NoOpClickListenerB instance = new NoOpClickListenerB();

    @Override
    public final void onClick(View view) {
    }
}
