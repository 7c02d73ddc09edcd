package tasks;

import app.feed.MonitorDispatcher;

import android.content.Context;

import java.util.Map;

import org.json.JSONObject;

/** Decompress reports sent off the caller's thread, chosen by index: 0 sends one report, without cipher. */
public final class ReportDecompressRunnable implements Runnable {
    public final Context context;
    public final int submitResult;
    public final Map<String, ?> params;
    public final JSONObject extraParams;
    public final int index;

    public ReportDecompressRunnable(Context context, int submitResult, Map<String, ?> params, JSONObject extraParams, int index) {
        this.context = context;
        this.submitResult = submitResult;
        this.params = params;
        this.extraParams = extraParams;
        this.index = index;
    }

    @Override
    public void run() {
        switch (index) {
            case 0:
                MonitorDispatcher.reportDecompress(context, submitResult, params, extraParams, false);
                return;
            default:
                throw new IllegalArgumentException("no runnable " + index);
        }
    }
}
