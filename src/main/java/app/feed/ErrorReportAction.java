/*
 * A no-argument callback that carries an error code and throwable to a download worker's listener.
 */
package app.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Передаёт ошибку загрузки слушателю запроса.
public final class ErrorReportAction extends ArityLambda implements Function0<Unit> {
    public StreamingDownloadWorker target;
    public int code;
    public Throwable throwable;

    public ErrorReportAction(StreamingDownloadWorker target, int code, Throwable throwable) {
        super(0);
        this.target = target;
        this.code = code;
        this.throwable = throwable;
    }

    @Override
    public Unit invoke() {
        // The listener is read from target.request when the action runs, not when it is built.
        target.request.listener.onError(code, throwable);
        return Unit.INSTANCE;
    }
}
