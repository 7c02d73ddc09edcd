package app.feed;

/**
 * One entry of an update-request batch, as GeckoRequestBuilder leaves it: the step class to run,
 * the arguments that step is set up with, and the steps chained after it (may be null).
 */
public final class RequestItem {
    public final Class<?> taskClass;
    public final Object[] args;
    public final RequestStepChain chain;

    public RequestItem(Class<?> taskClass, Object[] args, RequestStepChain chain) {
        this.taskClass = taskClass;
        this.args = args;
        this.chain = chain;
    }
}
