package X;

import android.util.Printer;

import app.feed.SceneDispatcher;

/**
 * Main looper message printer: the "&gt;&gt;&gt;&gt;&gt; Dispatching" line starts the scene monitors for the message,
 * the "&lt;&lt;&lt;&lt;&lt; Finished" line stops them.
 */
public final class StatePrinter implements Printer {
    @Override
    public void println(String x) {
        if (x == null) {
            return;
        }
        if (x.startsWith(">>>>> Dispatching")) {
            SceneDispatcher.started = true;
            SceneDispatcher.dispatchState(true, x);
        } else if (x.startsWith("<<<<< Finished")) {
            SceneDispatcher.started = false;
            SceneDispatcher.dispatchState(false, x);
        }
    }
}
