package app.feed;

/** The config mock used when the test API supplies none of its own: it overrides nothing. */
public final class DefaultConfig implements ConfigMock {
}
