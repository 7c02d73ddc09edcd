/*
 * Global record-start callback list; copy-on-write, so iteration tolerates concurrent changes.
 */
package app.feed;

import java.util.concurrent.CopyOnWriteArrayList;

public final class RecordStartListenerRegistry {
	public static final CopyOnWriteArrayList<RecordStartCallback> listeners = new CopyOnWriteArrayList<>();
}
