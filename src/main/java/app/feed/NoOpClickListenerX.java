/*
 * A shared click listener that ignores clicks; EntranceStore passes it when it hides the profile
 * signal tower.
 */
package app.feed;

import android.view.View;

public final class NoOpClickListenerX implements View.OnClickListener {
    public static final NoOpClickListenerX instance = new NoOpClickListenerX();

    @Override
    public final void onClick(View view) {
    }
}
