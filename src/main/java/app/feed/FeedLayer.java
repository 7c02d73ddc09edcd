package app.feed;

/**
 * One step of a feed pipeline. The chain asks each step in turn whether it takes the current
 * value, and runs the first that does; a step moves the chain on with proceed().
 */
public interface FeedLayer<PARAM, MODEL> {
    boolean shouldIntercept(PipelineStepContext<PARAM, MODEL> chain);

    void intercept(PipelineStepContext<PARAM, MODEL> chain);
}
