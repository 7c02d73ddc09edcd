/*
 * A second shared click listener that does nothing; a view using it takes clicks with no action.
 */
package app.feed;

import android.view.View;

public final class PlaceholderClickListener implements View.OnClickListener {
    public static final PlaceholderClickListener instance = new PlaceholderClickListener();

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
    }
}
