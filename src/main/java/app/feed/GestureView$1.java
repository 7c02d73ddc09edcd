package app.feed;

import android.view.View;

/**
 * Its click does nothing; registering it only makes the view clickable.
 */
public final class GestureView$1 implements View.OnClickListener {
    public static final GestureView$1 INSTANCE = new GestureView$1();

    @Override
    public final void onClick(View view) {
    }
}
