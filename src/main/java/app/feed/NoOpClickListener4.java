package app.feed;

import android.view.View;

/**
 * Click listener that does nothing.
 */
public final class NoOpClickListener4 implements View.OnClickListener {
    /**
     * The listener is stateless, so this one shared instance can be reused everywhere.
     */
    public static final NoOpClickListener4 INSTANCE = new NoOpClickListener4();

    @Override
    public final void onClick(View view) {
    }
}
