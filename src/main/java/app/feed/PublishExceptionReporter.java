/*
 * Continuation that reports a faulted task as a publish_extra_exception_error monitor event with
 * publish step 1, the error message and the stack trace. It returns Unit in every case.
 */
package app.feed;

import android.util.Log;

import kotlin.Unit;

public final class PublishExceptionReporter<TTaskResult, TContinuationResult> implements TaskContinuation {
    public static final PublishExceptionReporter INSTANCE = new PublishExceptionReporter();

    @Override
    public final Object then(TaskExecutor task) {
        if (task.isFaulted()) {
            Throwable error = task.getError();
            String errorMessage = error != null ? error.getMessage() : null;
            // A null error or null message is sent as the empty string, so the params never carry
            // a null message.
            if (errorMessage == null) {
                errorMessage = "";
            }
            String stackTrace = Log.getStackTraceString(error);
            EventParamsBuilder params = new EventParamsBuilder();
            Integer step = 1;
            params.map.put("publish_step", String.valueOf(step));
            params.map.put("error_msg", errorMessage);
            params.map.put("exception", stackTrace);
            // Tasks that are not faulted, including cancelled ones, report nothing.
            AvMonitorStatusReporter.reportMonitor("publish_extra_exception_error", 1, params.build());
        }
        return Unit.INSTANCE;
    }
}
