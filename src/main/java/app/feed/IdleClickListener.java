/*
 * Shared stateless click listener whose onClick ignores the click; its single instance is created
 * when the class loads.
 */
package app.feed;

import android.view.View;

public final class IdleClickListener implements View.OnClickListener {
    public static final IdleClickListener instance = new IdleClickListener();

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
    }
}
