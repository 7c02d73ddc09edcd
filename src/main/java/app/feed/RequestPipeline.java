package app.feed;

/**
 * A config's default file-step pipeline (RequestLists.request) as a PipelineChain: submit runs its
 * request batch with the given input, and attributes go on the batch's request. The batch is the
 * resource update library's stand-in (RequestHandle), so a submit fails before any step runs, and
 * no step ever holds an input, hands on a value or leaves an output.
 */
public final class RequestPipeline implements PipelineChain<Object> {
    public final RequestHandle handle;

    public RequestPipeline(RequestHandle handle) {
        this.handle = handle;
    }

    /** No step follows, so nothing is returned. */
    @Override
    public Object proceed(Object input) {
        return null;
    }

    @Override
    public Object resume(Object input) {
        return null;
    }

    @Override
    public <R> R getInput(Class<?> key) {
        return null;
    }

    @Override
    public <R> R getOutput(Class<?> stepClass) {
        return null;
    }

    @Override
    public void submit(Object input) {
        handle.start(input);
    }

    @Override
    public void setAttribute(String key, Object value) {
        handle.setParam(key, value);
    }

    /** The request goes with submit; there is nothing left to send. */
    @Override
    public void flush() {
    }
}
