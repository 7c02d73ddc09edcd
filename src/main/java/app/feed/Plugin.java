package app.feed;

/** A plugin a hybrid session hands to the page's template params, which register it. */
public interface Plugin {
}
