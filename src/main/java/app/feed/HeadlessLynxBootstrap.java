/*
 * Runs once as a shared Runnable to start a headless Lynx page. Every check and step happens under
 * HeadlessServiceImpl.lock. Work goes ahead only when all of these hold: the mode setting allows
 * it, an activity is set, loading has begun and no widget exists yet. It then creates the widget
 * and a load task, and loads the resolved headless URL tagged with the boot time.
 */
package app.feed;

import android.content.Context;

import java.util.Map;

import kotlin.Pair;

public final class HeadlessLynxBootstrap implements Runnable {
    public static final HeadlessLynxBootstrap instance = new HeadlessLynxBootstrap();

	@Override
	public final void run() {
		// The shared widget, loader and flags are read and written only inside this lock, so two
		// concurrent runs cannot both create a widget.
		synchronized (HeadlessServiceImpl.lock) {
			int mode = ((Number) HeadlessModeSetting.headlessMode.getValue()).intValue();
			if (mode == 0) {
				return;
			}
			// Mode 0 has already returned; mode 2 also stops here when HeadlessGate asks to skip,
			// and any other non-zero mode always proceeds.
			if (mode != 2 || !HeadlessGate.shouldSkip()) {
				Context context = HeadlessServiceImpl.currentActivity;
				if (context == null) {
					return;
				}
				if (!HeadlessServiceImpl.loadStarted) {
					return;
				}
				if (HeadlessServiceImpl.widget != null) {
					return;
				}
				// The widget is stored in the shared field before loading starts, so a later run
				// sees it and returns early at the check above.
				HeadlessServiceImpl.widget = new HeadLessLynxViewWidget(context, null, 6);
				if (HeadlessServiceImpl.pendingLoader == null) {
					HeadLessLynxViewWidget widget = HeadlessServiceImpl.widget;
					HeadlessServiceImpl.pendingLoader = new HeadlessLoadTask(widget);
				}

				// The start time becomes the bootfinish_time query parameter; for example, 1500
				// yields a URL ending in bootfinish_time=1500 when it has no other query.
				String bootFinishTime = String.valueOf(HeadlessServiceImpl.startTimeMillis);
				Map params = CapacityMath.mapOf(new Pair("bootfinish_time", bootFinishTime));
				String url = UrlFactory.appendQueryParams(LynxUrlResolver.INSTANCE.resolveUrl(UrlKey.HEADLESS_LYNX), params);
				SparkFragmentLayout container = HeadlessServiceImpl.widget;
				if (container != null) {
					container.loadUrl(url, null, HeadlessServiceImpl.loadCallback, null, false);
				}
			}
		}
	}
}
