package tasks;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.Callable;

import org.json.JSONObject;

/** Decompress reports a caller waits for, chosen by index: 0 sends one report, without cipher. */
public final class ReportDecompressCallable implements Callable<Object> {
    public final Context context;
    public final int submitResult;
    public final Map<String, ?> params;
    public final JSONObject extraParams;
    public final int index;

    public ReportDecompressCallable(Context context, int submitResult, Map<String, ?> params, JSONObject extraParams, int index) {
        this.context = context;
        this.submitResult = submitResult;
        this.params = params;
        this.extraParams = extraParams;
        this.index = index;
    }

    /** Runs the same report as ReportDecompressRunnable of this index, on the caller's thread. */
    @Override
    public Object call() {
        new ReportDecompressRunnable(context, submitResult, params, extraParams, index).run();
        return null;
    }
}
