package app.feed;

/**
 * Adjusts a hybrid container's request (its environment values, init data...) before the page
 * loads.
 */
public abstract class HybridConfigurator {
    public abstract void configure(HybridRequestHolder request);
}
