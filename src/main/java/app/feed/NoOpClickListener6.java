package app.feed;

import android.view.View;

public final class NoOpClickListener6 implements View.OnClickListener {
	/**
	 * One shared stateless instance; clicks are ignored.
	 */
	public static final NoOpClickListener6 instance = new NoOpClickListener6();
	@Override
	public final void onClick(View view) {
	}
}
