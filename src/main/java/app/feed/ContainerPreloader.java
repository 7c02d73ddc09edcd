/*
 * Starts a PreloadRunnable for a container session on a new thread with the given priority. If the
 * thread cannot be started, the error is logged rather than thrown.
 */
package app.feed;

import com.bytedance.lynx.hybrid.param.HybridSchemaParam;
import com.bytedance.lynx.hybrid.resource.PreloadRunnable;

public final class ContainerPreloader {
	public static void startPreloadThread(String str, ContainerSession containerSession, HybridSchemaParam hybridSchemaParam, int priority, String str2) {
		// The flag is set before the try, so it stays true even when creating or starting the
		// thread fails.
		containerSession.preloadStarted = true;
		try {
			PreloadRunnable preloadRunnable = new PreloadRunnable(hybridSchemaParam, containerSession, str, null);
			Thread thread = new Thread(preloadRunnable);
			// Thread.setPriority throws IllegalArgumentException for values outside 1 to 10; the
			// catch below handles that and logs it with the container id.
			thread.setPriority(priority);
			thread.start();
		} catch (Exception e) {
			MonitorLogger.INSTANCE.log("error happened in preload thread start:" + e.getMessage() + " containerId:" + containerSession.containerId, LogTag.E, str2);
		}
	}
}
