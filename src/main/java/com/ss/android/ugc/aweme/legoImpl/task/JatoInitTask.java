package com.ss.android.ugc.aweme.legoImpl.task;

import app.feed.InitCostReporter;
import app.feed.LegoTask;
import app.feed.TaskType;

import android.content.Context;
import android.os.SystemClock;

import com.bytedance.common.jato.Jato;

/**
 * Initialises the Jato performance library once (from then on Jato.isInited() holds) and reports
 * the time it took as a jato_base event from the Jato worker.
 */
public final class JatoInitTask implements LegoTask {
    public static final JatoInitTask INSTANCE = new JatoInitTask();

    @Override
    public void run(Context context) {
        if (Jato.sConfig != null) {
            return;
        }
        long start = SystemClock.uptimeMillis();
        Jato.sConfig = new Jato.Config();
        Jato.sWorkExecutorService.execute(new InitCostReporter(SystemClock.uptimeMillis() - start));
    }

    @Override
    public TaskType type() {
        return TaskType.MAIN;
    }
}
