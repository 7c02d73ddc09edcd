package app.feed;

/**
 * Collects the parts of one update-request batch entry (step class, setup arguments, chained
 * steps) and builds the RequestItem. Not the tracking RequestBuilder, which builds a RequestInput.
 */
public final class GeckoRequestBuilder {
    public Class<?> taskClass;
    public Object[] args;
    public RequestStepChain chain;

    public void setTaskClass(Class<?> taskClass) {
        this.taskClass = taskClass;
    }

    public RequestItem build() {
        return new RequestItem(taskClass, args, chain);
    }
}
