/*
 * Runs the runnable inside each message's RunnableWrapper on the given looper.
 */
package app.feed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class RunnableHandler extends Handler {

	public RunnableHandler(Looper looper) {
		super(looper);
	}

	public final void handleMessage(Message paramMessage) {
		((RunnableWrapper) paramMessage.obj).runnable.run();
	}
}
