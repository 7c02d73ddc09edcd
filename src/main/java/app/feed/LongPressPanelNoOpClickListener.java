/*
 * A shared click listener that does nothing, so a view using it takes clicks with no effect.
 */
package app.feed;

import android.view.View;

public final class LongPressPanelNoOpClickListener implements View.OnClickListener {
    public static final LongPressPanelNoOpClickListener instance = new LongPressPanelNoOpClickListener();

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
    }
}
