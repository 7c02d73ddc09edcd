/*
 * Declares one callback that receives a PlaySession and a HandlerThread.
 */
package app.feed;

import android.os.HandlerThread;

public abstract interface ThreadBinder {

	public abstract void releaseThread(PlaySession paramPlaySession,
			HandlerThread paramHandlerThread);
}
