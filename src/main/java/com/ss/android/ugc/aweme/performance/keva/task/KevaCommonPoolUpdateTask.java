/*
 * Singleton APP_BACKGROUND task whose only work is calling RepoConfig.saveCommonPool with false.
 * Its priority is 3, its process type is CPU, and its key is the simple class name.
 */
package com.ss.android.ugc.aweme.performance.keva.task;

import app.feed.ProcessType;
import app.feed.RepoConfig;
import app.feed.TaskDependencies;
import app.feed.TaskType;

import android.content.Context;

import app.feed.LegoTask;

public final class KevaCommonPoolUpdateTask implements LegoTask {
	public static final KevaCommonPoolUpdateTask INSTANCE = new KevaCommonPoolUpdateTask();

	@Override
	public TaskDependencies getDependencies() {
		return LegoTask.$default$getDependencies(this);
	}

	@Override
	public int targetProcess() {
		// 1048575 is 0xFFFFF, twenty set bits, where the other tasks here return 1.
		return 1048575;
	}

	@Override
	public int getPriority() {
		return 3;
	}

	@Override
	public final void run(Context context) {
		// KevaOptAppBackgroundTask calls the same method with true.
		RepoConfig.saveCommonPool(false);
	}

	@Override
	public final TaskType type() {
		return TaskType.APP_BACKGROUND;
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
