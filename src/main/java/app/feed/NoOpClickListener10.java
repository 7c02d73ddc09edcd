package app.feed;

import android.view.View;

/**
 * Stateless listener that ignores clicks. The single INSTANCE serves every caller.
 */
public final class NoOpClickListener10
        implements View.OnClickListener {

    public static final NoOpClickListener10 INSTANCE =
        new NoOpClickListener10();

    @Override
    public final void onClick(View view) {}
}
