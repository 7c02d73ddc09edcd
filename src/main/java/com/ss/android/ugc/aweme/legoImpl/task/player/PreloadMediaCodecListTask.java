/*
 * Queries the platform for its full codec list once, on a background stage, unless
 * LazyBooleanHolderC reports true; the list is discarded.
 */
package com.ss.android.ugc.aweme.legoImpl.task.player;

import app.feed.LazyBooleanHolderC;
import app.feed.LegoTask;
import app.feed.ProcessType;
import app.feed.TaskDependencies;
import app.feed.TaskType;

import android.content.Context;
import android.media.MediaCodecList;

import com.ss.android.ugc.aweme.lego.TaskDefaults;

public class PreloadMediaCodecListTask implements LegoTask {
    @Override
    public String getDisplayName() {
        return getTaskName();
    }

    @Override
    public int getPriority() {
        return 3;
    }

    @Override
    public String getTaskName() {
        return getClass().getSimpleName();
    }

    @Override
    public int getThreadType() {
        int i = ProcessType.CPU;
        return i;
    }

    @Override
    public TaskDependencies getTaskConfig() {
        return TaskDefaults.$default$getTaskConfig(this);
    }

    @Override
    public TaskType type() {
        return TaskType.BACKGROUND;
    }

    @Override
    public void run(Context context) {
        if (!LazyBooleanHolderC.getValue()) {
            try {
                // Argument 1 is MediaCodecList.ALL_CODECS, so every codec is listed, not only the
                // regular ones. Any throwable from the platform is swallowed, and nothing here
                // uses the result.
                new MediaCodecList(1).getCodecInfos();
            } catch (Throwable unused) {
            }
        }
    }

    @Override
    public int targetProcess() {
        return 1;
    }
}
