package app.feed;

import android.view.View;

public final class NoOpClickListenerK7 implements View.OnClickListener {
    /**
     * Click listener that does nothing. The shared instance avoids allocating one per use.
     */
    public static final NoOpClickListenerK7 instance = new NoOpClickListenerK7();

    @Override
    public final void onClick(View view) {
    }
}
