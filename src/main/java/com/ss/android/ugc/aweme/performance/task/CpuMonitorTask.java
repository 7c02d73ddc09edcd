/*
 * Runs as a BACKGROUND startup task whose run only calls AppStateTracker.start() and never uses
 * the context it receives. The remaining overrides supply fixed scheduling data: target process 1,
 * priority 3 and CPU process type, with the task key equal to the simple class name.
 */
package com.ss.android.ugc.aweme.performance.task;

import app.feed.AppStateTracker;
import app.feed.ProcessType;
import app.feed.TaskDependencies;
import app.feed.TaskType;

import android.content.Context;

import app.feed.LegoTask;

public final class CpuMonitorTask implements LegoTask {
	@Override
	public final void run(Context context) {
		AppStateTracker.start();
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
