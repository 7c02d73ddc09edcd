package app.feed;

import android.view.View;

public final class NoOpClickListener3 implements View.OnClickListener {
    /**
     * One shared instance. Setting it consumes clicks without any action.
     */
    public static final NoOpClickListener3 instance = new NoOpClickListener3();

    @Override
    public final void onClick(View view) {

    }
}
