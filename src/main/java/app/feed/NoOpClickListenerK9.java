package app.feed;

import android.view.View;

public final class NoOpClickListenerK9 implements View.OnClickListener {
    /**
     * Click listener that does nothing. The shared instance avoids allocating one per use.
     */
    public static final NoOpClickListenerK9 INSTANCE = new NoOpClickListenerK9();

    @Override
    public final void onClick(View view) {
    }
}
