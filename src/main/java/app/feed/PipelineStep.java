/*
 * Base for pipeline steps: process takes the continuation and an input and returns the step's
 * result, and setup is an optional configuration hook that does nothing by default.
 */
package app.feed;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicLong;

public abstract class PipelineStep<IN, OUT> {
    public static AtomicLong idGenerator = new AtomicLong();
    public PipelineStep next;
    public IN input;
    public OUT output;
    public TaskCallbacks scheduler;
    public PipelineChain chain;
    public long startTime;

    public abstract Object process(PipelineChain<OUT> continuation, IN in) throws IOException;

    public void setup(Object... objArr) {
    }
}
