package app.feed;

import android.view.View;

public final class ShareBarNoOpClickListener implements View.OnClickListener {
	/**
	 * One shared stateless instance; clicks are ignored.
	 */
	public static final ShareBarNoOpClickListener instance = new ShareBarNoOpClickListener();
	@Override
	public final void onClick(View view) {
	}
}
