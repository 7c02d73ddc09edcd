/*
 * Pipeline step base that retries the downstream chain. process stores the input and calls the
 * chain with getOutput(). On failure it keeps calling while shouldRetry approves and retryEnabled
 * is set. Subclasses decide what each attempt receives and which errors count.
 */
package app.feed;

public abstract class PipelineRetryTask<IN, OUT> extends PipelineStep<IN, OUT> {
    /**
     * Input of the current process call, read by subclasses in getOutput and shouldRetry.
     */
    public IN input2;

    public boolean retryEnabled = true;

    @Override
    public final void setup(Object... extra) {
        super.setup(extra);
        if (extra != null && extra.length > 0) {
            // The first setup argument, if given, must be a Boolean and switches retries on or
            // off.
            retryEnabled = (Boolean) extra[0];
        }
    }

    /**
     * By default passes the input through unchanged. It is called once per attempt, so overrides
     * may hand each attempt something different.
     */
    public OUT getOutput() {
        //noinspection unchecked
        return (OUT) input2;
    }

    public abstract boolean shouldRetry(Throwable e);

    @Override
    public final Object process(PipelineChain<OUT> next, IN input) {
        input2 = input;
        try {
            // lets WrappedException be caught below even when proceed does not declare it
            if (false) {
                throw (WrappedException) null;
            }
            return next.proceed(getOutput());
        } catch (WrappedException e) {
            // The cause is unwrapped so shouldRetry sees the real error.
            return runWithRetry(next, e.getCause());
        } catch (Throwable throwable) {
            return runWithRetry(next, throwable);
        }
    }

    private Object runWithRetry(PipelineChain<OUT> next, Throwable cause) {
        // shouldRetry is evaluated before retryEnabled, so it runs even when retries are off.
        while (shouldRetry(cause) && retryEnabled) {
            try {
                if (false) {
                    throw (WrappedException) null;
                }
                return next.proceed(getOutput());
            } catch (WrappedException e) {
                cause = e.getCause();
            } catch (Throwable throwable) {
                cause = throwable;
            }
        }

        // No retry left: the last cause is rethrown unchanged, checked or not.
        throw PipelineRetryTask.<RuntimeException>sneakyThrow(cause);
    }

    // rethrows the last failure unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
