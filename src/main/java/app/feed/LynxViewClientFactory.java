/*
 * Wraps a LynxCallback into a LynxViewClient.
 */
package app.feed;

import com.lynx.tasm.LynxViewClient;

public final class LynxViewClientFactory {
	public static final LynxViewClient createLynxClient(LynxCallback callback) {
		// The callback is stored on the delegate field, so the client forwards events to it.
		LynxViewClientDelegate client = new LynxViewClientDelegate();
		client.delegate = callback;
		return client;
	}
}
