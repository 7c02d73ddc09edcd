/*
 * Continuation that starts duet recording through the given tool, with the stored activity and
 * record config, once the earlier task finishes. It never checks the earlier task's outcome or
 * result, and it returns Unit.
 */
package app.feed;

import android.app.Activity;

import com.ss.android.ugc.aweme.creativetool.api.impl.CreativeToolImpl;

import kotlin.Unit;

public final class ToolStartContinuation<TTaskResult, TContinuationResult> implements TaskContinuation {
    public CreativeToolImpl tool;
    public Activity activity;
    public RecordConfig params;

    public ToolStartContinuation(CreativeToolImpl tool, Activity activity, RecordConfig params) {
        this.tool = tool;
        this.activity = activity;
        this.params = params;
    }

    @Override
    public final Object then(TaskExecutor task) {
        this.tool.startDuetRecord(this.activity, this.params);
        return Unit.INSTANCE;
    }
}
