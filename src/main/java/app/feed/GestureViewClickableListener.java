/*
 * Shared no-op click listener whose only effect, once set, is making a view clickable.
 */
package app.feed;

import android.view.View;

public final class GestureViewClickableListener implements View.OnClickListener {
    public static final GestureViewClickableListener INSTANCE = new GestureViewClickableListener();

    @Override
    public final void onClick(View view) {
    }
}
