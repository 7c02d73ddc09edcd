package app.feed;

import callables.ArgsCallable;
import tasks.TaskCallable;
import callables.OwnerCallable;

/**
 * ToolLogger that forwards start, end, code, report and error events as callables run through
 * TaskExecutor on its default executor, each carrying this forwarder and the event's arguments;
 * logEvent and logMessage discard their input.
 */
public final class CompileStateForwarder implements ToolLogger {
    
    public final ToolLogger listener;
    
    public CompileStateForwarder(ToolLogger listener) {
        this.listener = listener;
    }
    
    @Override
    public final void logStart() {
        // Start and end share one callable class and differ only in the integer passed along with
        // this forwarder.
        TaskExecutor.call(new OwnerCallable(this, 59), TaskExecutor.DEFAULT_EXECUTOR, null);
    }
    
    @Override
    public final void logEvent(String s) {
    }
    
    @Override
    public final void logMessage(String s) {
    }
    
    @Override
    public final void logCode(int type) {
        TaskExecutor.call(new TaskCallable(this, type, 1), TaskExecutor.DEFAULT_EXECUTOR, null);
    }
    
    @Override
    public final void logReport(String str, AwemeResponse awemeResponse) {
        // Report and error share another callable class; the response or exception goes in first,
        // then the string.
        TaskExecutor.call(new ArgsCallable(this, awemeResponse, str, 4), TaskExecutor.DEFAULT_EXECUTOR, null);
    }
    
    @Override
    public final void logError(String str, Exception exception) {
        TaskExecutor.call(new ArgsCallable(this, exception, str, 3), TaskExecutor.DEFAULT_EXECUTOR, null);
    }
    
    @Override
    public final void logEnd() {
        TaskExecutor.call(new OwnerCallable(this, 60), TaskExecutor.DEFAULT_EXECUTOR, null);
    }
}
