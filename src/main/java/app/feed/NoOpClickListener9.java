package app.feed;

import android.view.View;

public final class NoOpClickListener9 implements View.OnClickListener {
    /**
     * Shared listener that takes clicks and does nothing.
     */
    public static final NoOpClickListener9 instance = new NoOpClickListener9();

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
    }
}
