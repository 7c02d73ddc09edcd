/*
 * Runs one of two tasks chosen by kind. Kind 0 forwards a decompression report to
 * MonitorDispatcher with the stored context, type, parameter map and JSON extra. Kind 1 computes a
 * RecyclerView DiffUtil result from this task and posts the follow-up to the list differ's main
 * handler.
 */
package lambdas;

import app.feed.MonitorDispatcher;
import app.feed.DiffCallbackBridge;
import app.feed.ListAdapterDiffer;

import android.content.Context;

import androidx.recyclerview.widget.DiffUtil;

import java.util.Map;

import org.json.JSONObject;

public class DecompressRunnable implements Runnable {

    // Selects which of the static tasks run() performs.
    public final int kind;
    public Object context;
    public int type;
    public Object params;
    public Object extra;

    public DecompressRunnable(Object context, int type, Object params, Object extra, int kind) {
        super();
        this.kind = kind;
        this.context = context;
        this.type = type;
        this.params = params;
        this.extra = extra;
    }

    public static final void reportDecompress(DecompressRunnable task) {
        MonitorDispatcher.reportDecompress((Context) task.context, task.type, (Map) task.params,
                (JSONObject) task.extra, false);
    }

    public static final void dispatchAsync(DecompressRunnable task) {
        // calculateDiff runs with move detection on whatever thread runs this task; only the
        // follow-up, which gets the result and this task, is posted to mainHandler.
        DiffUtil.DiffResult handle = DiffUtil.calculateDiff(new DiffCallbackBridge(task), true);
        ListAdapterDiffer.mainHandler.post(new DeferredActionRunnable(handle, task, 81));
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                reportDecompress(this);
                return;
            case 1:
                dispatchAsync(this);
                return;
            default:
                return;
        }
    }
}
