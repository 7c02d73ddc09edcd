package app.feed;

import android.view.View;

public final class NoOpClickListener7 implements View.OnClickListener {
    /**
     * Shared instance; onClick does nothing.
     */
    public static final NoOpClickListener7 INSTANCE = new NoOpClickListener7();

    @Override
    public final void onClick(View v) {
    }
}
