/*
 * Main-looper handler for the shoot-way fragment: a message whose what is -1000 resets the
 * fragment's presenter, and every other message reaches only the base Handler.
 */
package app.feed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class PresenterHandler extends Handler {
	public ShootWayFragment presenter;

	public PresenterHandler(ShootWayFragment presenter2, Looper mainLooper) {
		super(mainLooper);
		this.presenter = presenter2;
	}

	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (msg.what == -1000)
		{
			presenter.getPresenter().reset();
		}
	}
}
