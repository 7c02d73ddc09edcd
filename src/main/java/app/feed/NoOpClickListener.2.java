package app.feed;

import android.view.View;

/**
 * Shared listener that consumes clicks without acting on them.
 */
public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(View it) {
    }
}
