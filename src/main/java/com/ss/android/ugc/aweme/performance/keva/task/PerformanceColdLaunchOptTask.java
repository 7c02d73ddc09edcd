/*
 * Runs as a MAIN startup task that loads the "cold_boot_pool" entry, the key
 * KevaOptAppBackgroundTask writes, into RepoConfig's pending pool and warms it up. It then passes
 * a CommonPoolWarmer to ColdLaunchProgress, and finally releases the splash and general SP keys.
 */
package com.ss.android.ugc.aweme.performance.keva.task;

import app.feed.CommonPoolWarmer;
import app.feed.ColdLaunchProgress;
import app.feed.ProcessType;
import app.feed.RepoConfig;
import app.feed.SpKeys;
import app.feed.SpReleaser;
import app.feed.TaskDependencies;
import app.feed.TaskType;
import app.feed.EmptyChecker;

import android.content.Context;

import app.feed.LegoTask;

import kotlin.Pair;

public final class PerformanceColdLaunchOptTask implements LegoTask {
	@Override
	public final void run(Context context) {
		try {
			RepoConfig.loadAndWarmUp(RepoConfig.pendingPool, "cold_boot_pool", false);
			// If the primary key is valid but the pending pool came back empty, each repo in
			// repoEntries and then in extraRepoEntries is opened directly by name and integer.
			if (EmptyChecker.isValid(RepoConfig.getPrimaryKey()) && RepoConfig.pendingPool.items.size() == 0) {
				System.currentTimeMillis();
				for (Pair<String, Integer> pair : RepoConfig.repoEntries) {
					RepoConfig.openRepo((String) pair.getFirst(), ((Number) pair.getSecond()).intValue());
				}
				System.currentTimeMillis();
				for (Pair<String, Integer> pair2 : RepoConfig.extraRepoEntries) {
					RepoConfig.openRepo((String) pair2.getFirst(), ((Number) pair2.getSecond()).intValue());
				}
			}
			ColdLaunchProgress.execute(new CommonPoolWarmer());
		} catch (Throwable ignored) {
		}
		// These releases sit outside the try, so they still run when loading, opening or warming
		// throws, since the catch swallows that Throwable.
		SpReleaser.release(SpKeys.SplashSP);
		SpReleaser.release(SpKeys.GeneralSP);
	}

	@Override
	public final TaskType type() {
		return TaskType.MAIN;
	}

	@Override
	public TaskDependencies getDependencies() {
		return LegoTask.$default$getDependencies(this);
	}

	@Override
	public final int targetProcess() {
		return 1;
	}

	@Override
	public int getPriority() {
		return 3;
	}

	@Override
	public String getTaskKey() {
		return getTaskName();
	}

	@Override
	public String getTaskName() {
		return getClass().getSimpleName();
	}

	@Override
	public int getProcessType() {
		return ProcessType.CPU;
	}
}
