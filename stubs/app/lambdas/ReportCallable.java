package app.lambdas;

import app.feed.ModuleTask;
import app.feed.StateChangeInfo;

import java.util.concurrent.Callable;

/**
 * Dynamic-feature reports run on the event logger's executor, chosen by index. Index 1 (a module
 * task's state change: the task's fields, the new state, its error code and the exception message)
 * is a plain stand-in for the outside event log's state change event: its name appears nowhere in
 * the tree, so nothing is logged. Returns null.
 */
public final class ReportCallable implements Callable<Object> {

    public ReportCallable(ModuleTask moduleTask, StateChangeInfo info, int index) {
    }

    @Override
    public Object call() {
        return null;
    }
}
