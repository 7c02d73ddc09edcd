package app.feed;

import java.util.List;

/**
 * Runs url strategies in order: each may choose a url or pass on to the next; past the last one no
 * url is chosen.
 */
public final class UrlSelector implements UrlChain {
    private final List<UrlStrategy> strategies;
    private final UrlSelectionParams params;
    private final int index;

    public UrlSelector(List<UrlStrategy> strategies, UrlSelectionParams params, int index) {
        this.strategies = strategies;
        this.params = params;
        this.index = index;
    }

    public UrlSelectionResult select(UrlSelectionParams params) {
        return proceed(params);
    }

    @Override
    public UrlSelectionParams params() {
        return params;
    }

    @Override
    public UrlRequest request() {
        return params;
    }

    @Override
    public UrlSelectionResult proceed(UrlRequest request) {
        UrlSelectionParams next = request instanceof UrlSelectionParams ? (UrlSelectionParams) request : params;
        if (index >= strategies.size()) {
            return new UrlSelectionResult(null);
        }
        return strategies.get(index).intercept(new UrlSelector(strategies, next, index + 1));
    }
}
