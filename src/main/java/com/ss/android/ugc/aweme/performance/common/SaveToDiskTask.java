/*
 * Saves the counts held in DebugState's ColdBootIdStore to its Keva store, and only when
 * DebugState is enabled. Each entry with a positive count becomes "id,count", and the entries are
 * joined by ";". When the stored run count is a multiple of four, every count is halved in place
 * first. The string, the app version name and the incremented run count are stored only when the
 * string is non-empty and saveMode is 1.
 */
package com.ss.android.ugc.aweme.performance.common;

import app.feed.AppEnvironmentHolder;
import app.feed.ColdBootIdStore;
import app.feed.DebugState;
import app.feed.ProcessType;
import app.feed.TaskDependencies;
import app.feed.TaskType;

import android.content.Context;

import app.feed.LegoTask;

public final class SaveToDiskTask implements LegoTask {
	@Override
	public final void run(Context context) {
		boolean z;
		if (DebugState.enabled) {
			// The run count defaults to 0, and 0 % 4 is 0, so the first run halves.
			int i = DebugState.getKeva().getInt("count", 0);
			ColdBootIdStore<Integer> coldBootIdStore = DebugState.idStore;
			// Every fourth run halves the stored counts.
			if (i % 4 == 0) {
				z = true;
			} else {
				z = false;
			}
			StringBuilder sb = new StringBuilder();
			for (Integer num : coldBootIdStore.entries.keySet()) {
				coldBootIdStore.entries.get(Integer.valueOf(num.intValue()));
				coldBootIdStore.getValue(num.intValue());
				int i2 = coldBootIdStore.getValue(num.intValue());
				if (z) {
					coldBootIdStore.setValue(num.intValue(), i2 >> 1);
				}
				Integer num2 = (Integer) coldBootIdStore.entries.get(Integer.valueOf(num.intValue()));
				// When halving, an entry is kept only if its halved count stays positive: 1 shifts
				// to 0 and is left out, while 5 shifts to 2 and is written as 2.
				if (num2 != null && (z ? (i2 >> 1) > 0 : i2 > 0)) {
					if (sb.length() > 0) {
						sb.append(";");
					}
					sb.append(num.intValue());
					sb.append(",");
					// The value is read back after setValue, so a halved value is written as halved.
					sb.append(coldBootIdStore.getValue(num.intValue()));
				}
				coldBootIdStore.entries.get(Integer.valueOf(num.intValue()));
				coldBootIdStore.getValue(num.intValue());
			}
			String sb2 = sb.toString();
			if (sb2.length() > 0 && DebugState.saveMode == 1) {
				DebugState.getKeva().storeString("cold_boot_ids", sb2);
				DebugState.getKeva().storeString("version", AppEnvironmentHolder.versionInfo.versionName);
				// The run count advances only when something is stored, so an empty run does not
				// move the four-run halving cycle.
				DebugState.getKeva().storeInt("count", i + 1);
			}
		}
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
