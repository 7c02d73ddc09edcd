/*
 * Runs in the app background to store RepoConfig's cold-boot pool and refresh named startup
 * feature flags. It first toggles the primary and secondary files from two integer flags. If
 * RepoConfig is then enabled, it serializes the pending pool, stores it under "cold_boot_pool" and
 * saves the common pool. It then stores the incremented count and version 1, and posts
 * ColdBootRunnable to the main looper. The four feature flags are written on every run, whether or
 * not the pool was saved.
 */
package com.ss.android.ugc.aweme.performance.keva.task;

import app.feed.ColdBootRunnable;
import app.feed.FeatureBitmask;
import app.feed.NamedStartupFeatureFlags;
import app.feed.GeneralFlagProvider;
import app.feed.LazyIntConfig;
import app.feed.ProcessType;
import app.feed.RepoConfig;
import app.feed.SecondaryPoolFlag;
import app.feed.SpKeys;
import app.feed.SplashFlagProvider;
import app.feed.TaskDependencies;
import app.feed.TaskType;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.feed.LegoTask;

import unnamed.KevaEnabledFlag;

public final class KevaOptAppBackgroundTask implements LegoTask {
	@Override
	public final void run(Context context) {
		boolean z;
		// toggleFile receives false for a flag value of 0 and true for any other value.
		RepoConfig.toggleFile(((Number) KevaEnabledFlag.INSTANCE.getValue()).intValue() != 0, RepoConfig.getPrimaryKey());
		RepoConfig.toggleFile(((Number) SecondaryPoolFlag.INSTANCE.getValue()).intValue() != 0, RepoConfig.getSecondaryName());
		if (RepoConfig.isEnabled()) {
			RepoConfig.storeCount = RepoConfig.getKeva().getInt("count", 1);
			// The count defaults to 1, so serialize gets true only on stored counts such as 4 or
			// 8, not on 1 or 5.
			String pool = RepoConfig.pendingPool.serialize(RepoConfig.storeCount % 4 == 0);
			RepoConfig.getKeva().storeString("cold_boot_pool", pool);
			RepoConfig.saveCommonPool(true);
			RepoConfig.getKeva().storeInt("count", RepoConfig.storeCount + 1);
			RepoConfig.getKeva().storeInt("version", 1);
			// Posting to the main looper runs ColdBootRunnable on the main thread, after the
			// stores above.
			new Handler(Looper.getMainLooper()).post(ColdBootRunnable.INSTANCE);
		}
		NamedStartupFeatureFlags.setFlag(GeneralFlagProvider.getFlag(), SpKeys.GeneralSP.spName);
		NamedStartupFeatureFlags.setFlag(SplashFlagProvider.getFlag(), SpKeys.SplashSP.spName);
		if ((LazyIntConfig.getConfigValue() & 1) == 1) {
			z = true;
		} else {
			z = false;
		}
		NamedStartupFeatureFlags.setFlag(z, "top_anr_exp_2");
		NamedStartupFeatureFlags.setFlag(FeatureBitmask.hasFlags(1), "split_compat_leak");
	}

	@Override
	public final TaskType type() {
		return TaskType.APP_BACKGROUND;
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
