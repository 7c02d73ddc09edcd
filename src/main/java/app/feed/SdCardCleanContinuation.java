package app.feed;

import android.app.Activity;

import com.ss.android.ugc.aweme.creativetool.api.impl.CreativeToolImpl;

/**
 * Resumes a record launch on the UI thread once the cache clean for a full storage has ended,
 * whatever its outcome.
 */
public final class SdCardCleanContinuation implements TaskContinuation<Object, Object> {
    public final CreativeToolImpl tool;
    public final Activity activity;
    public final RecordConfig params;

    public SdCardCleanContinuation(CreativeToolImpl tool, Activity activity, RecordConfig params) {
        this.tool = tool;
        this.activity = activity;
        this.params = params;
    }

    @Override
    public Object then(TaskExecutor<Object> task) {
        tool.startDuetRecord(activity, params);
        return null;
    }
}
