/*
 * Runs one step of opening a short link and turns any failure into a recorded, logged error
 * instead of an exception. It shares the request state with the two loggers it holds. invoke()
 * takes the step as a Kotlin function so that it can be passed around as Function1.
 */
package app.feed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SafeRunner extends Lambda implements Function1 {
    public RomaRequestState state;
    public LogErrorAction errorLogger;
    public LogOpenAction openLogger;
   public SafeRunner(RomaRequestState romaRequestState, LogErrorAction logErrorAction, LogOpenAction logOpenAction) {
       super(1);
       this.state = romaRequestState;
       this.errorLogger = logErrorAction;
       this.openLogger = logOpenAction;
   }

    public final <T> T runSafely(Function0<? extends T> function0) {
        Object createFailure;
        try {
            createFailure = function0.invoke();
        } catch (Throwable th) {
            createFailure = FailureFactory.create(th);
        }

        // This relies on FailureFactory's value from the catch block; a step that returns normally
        // is passed through.
        Throwable throwable = ResultUtils.exceptionOrNull(createFailure);
        if (throwable != null) {
            RomaException error;
            // A RomaException keeps its own type, while any other throwable becomes an Unknown
            // error, so only Syntax, Settings and Params failures keep their category in the logs.
            if (throwable instanceof RomaException) {
                error = (RomaException) throwable;
            } else {
                throwable.getMessage();
                error = new RomaException(ErrorType.Unknown);
            }
            // The error must be stored before logError runs, because logError reads it from the
            // state and logs nothing while it is null.
            state.error = error;
            errorLogger.logError();
            openLogger.logOpen(false);
        }
        // A failed step yields null, so callers must treat null as a failure already logged.
        if (createFailure instanceof ErrorWrapper) {
            createFailure = null;
        }
        return (T) createFailure;
    }

    @Override
    public final Object invoke(Object function) {
        return this.runSafely((Function0) function);
    }
}
