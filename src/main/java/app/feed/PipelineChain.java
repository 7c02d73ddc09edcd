package app.feed;

/**
 * The rest of a step pipeline as a PipelineStep sees it. A step hands its value on with proceed or
 * resume and gets back what the rest of the pipeline returns (or what it throws); callbacks read
 * the values of other steps by class. Not the task Continuation, which is run once a task settles.
 */
public interface PipelineChain<T> {
    Object proceed(T input);

    Object resume(T input);

    /** The input held under the given class. */
    <R> R getInput(Class<?> key);

    /** The output of the step of the given class. */
    <R> R getOutput(Class<?> stepClass);

    /** Starts the pipeline with its first input. */
    void submit(T input);

    /** Tags the pipeline's request (CallbackRunner's report sets req_type) before flush sends it. */
    void setAttribute(String key, Object value);

    void flush();
}
