/*
 * A second view click listener that ignores every click, shared through INSTANCE.
 */
package app.feed;

import android.view.View;

public final class EmptyClickListenerB implements View.OnClickListener {
	public static final EmptyClickListenerB INSTANCE = new EmptyClickListenerB();

	public EmptyClickListenerB() {
		super();
	}

	public final void onClick(final View view) {
	}
}
