package tasks;

import app.feed.MonitorDispatcher;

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

    @Override
    public Object call() {
        switch (index) {
            case 0:
                MonitorDispatcher.reportDecompress(context, submitResult, params, extraParams, false);
                return null;
            default:
                throw new IllegalArgumentException("no callable " + index);
        }
    }
}
