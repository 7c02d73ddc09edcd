/*
 * Shared singleton Runnable that hands NetworkCacheGate a new CommonPoolConfig built from 1, 1 and
 * true.
 */
package com.ss.android.ugc.aweme.performance.ipc;

import app.feed.CommonPoolConfig;
import app.feed.NetworkCacheGate;

public final class PrewarmRunnable implements Runnable {
	public static final PrewarmRunnable INSTANCE = new PrewarmRunnable();

	@Override
	public final void run() {
		NetworkCacheGate.update(new CommonPoolConfig(1, 1, true));
	}
}
