package app.feed;

import android.view.View;

/**
 * Shared stateless listener whose onClick does nothing.
 * Shared listener that consumes clicks without acting on them.
 * Shared listener that does nothing. Attaching it still makes a view clickable.
 */
public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener instance = new NoOpClickListener();
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
    }
}
