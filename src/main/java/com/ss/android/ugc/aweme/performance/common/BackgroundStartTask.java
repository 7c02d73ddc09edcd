/*
 * Runs as a BACKGROUND startup task and acts only when given a non-null context, branching on
 * whether the app is in the foreground. In the background it may run the AOT optimization and then
 * writes four named startup feature flags. In the foreground, with RepoConfig enabled, it starts
 * the PERFORMANCE_BUSINESS monitor type. The other overrides return fixed scheduling data: target
 * process 1, priority 3, CPU process type, and a key equal to the simple class name.
 */
package com.ss.android.ugc.aweme.performance.common;

import app.feed.AOTOptimizeServiceHolder;
import app.feed.FeatureBitmask;
import app.feed.NamedStartupFeatureFlags;
import app.feed.GeneralFlagProvider;
import app.feed.LazyIntConfig;
import app.feed.MonitorThreadManager;
import app.feed.MonitorType;
import app.feed.OfflineModeIntervalSetting;
import app.feed.ProcessForegroundChecker;
import app.feed.ProcessType;
import app.feed.RepoConfig;
import app.feed.SpKeys;
import app.feed.SplashFlagProvider;
import app.feed.TaskDependencies;
import app.feed.TaskType;

import android.content.Context;

import app.feed.LegoTask;

public final class BackgroundStartTask implements LegoTask {
	@Override
	public final void run(Context context) {
		if (context != null) {
			// The interval's low bit gates the optimization: an interval of 3 runs it, 2 does not.
			if (!ProcessForegroundChecker.isAppForeground(context) && (OfflineModeIntervalSetting.getInterval() & 1) == 1) {
				AOTOptimizeServiceHolder.INSTANCE.optimize(context, true);
			}
			if (!ProcessForegroundChecker.isAppForeground(context)) {
				NamedStartupFeatureFlags.setFlag(GeneralFlagProvider.getFlag(), SpKeys.GeneralSP.spName);
				NamedStartupFeatureFlags.setFlag((LazyIntConfig.getConfigValue() & 1) == 1, "top_anr_exp_2");
				NamedStartupFeatureFlags.setFlag(SplashFlagProvider.getFlag(), SpKeys.SplashSP.spName);
				NamedStartupFeatureFlags.setFlag(FeatureBitmask.hasFlags(1), "split_compat_leak");
			}
			// z is cleared only when the app is in the background, so monitoring starts only with
			// an enabled config and a foreground app.
			boolean z = true;
			if (RepoConfig.isEnabled()) {
				if (!ProcessForegroundChecker.isAppForeground(context)) {
					z = false;
				}
				if (z) {
					MonitorThreadManager.startType(MonitorType.PERFORMANCE_BUSINESS);
				}
			}
		}
	}

	@Override
	public final TaskType type() {
		return TaskType.BACKGROUND;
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
