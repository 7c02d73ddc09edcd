/*
 * View click listener that ignores every click, shared through the single INSTANCE.
 */
package app.feed;

import android.view.View;

public final class EmptyClickListener implements View.OnClickListener {
	public static final EmptyClickListener INSTANCE = new EmptyClickListener();

	public EmptyClickListener() {
		super();
	}

	public final void onClick(final View view) {
	}
}
