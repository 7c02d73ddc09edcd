package app.feed;

import android.view.View;

/**
 * Shared listener that does nothing. Attaching it still makes a view clickable.
 */
public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(View view) {
    }
}
