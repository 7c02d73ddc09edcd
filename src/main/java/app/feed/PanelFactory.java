package app.feed;

public final class PanelFactory implements PanelEventSource {
	@Override
	public PanelEventSink getEventSink() {
		// Returns a new ExploreFragment on every call; nothing is cached.
		return new ExploreFragment();
	}
}
