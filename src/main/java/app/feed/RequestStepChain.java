package app.feed;

/**
 * The steps chained after one update-request batch entry, in the order given. Not the
 * interceptor RequestChain, which passes a RequestInput on.
 */
public final class RequestStepChain {
    public final RequestStep[] steps;

    public RequestStepChain(RequestStep[] steps) {
        this.steps = steps;
    }
}
