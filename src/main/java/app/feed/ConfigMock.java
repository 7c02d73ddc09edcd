package app.feed;

// A configuration override a local test API can supply in place of the fetched settings.
public interface ConfigMock {
}
