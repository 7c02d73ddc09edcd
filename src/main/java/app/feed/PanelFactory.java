package app.feed;

public final class PanelFactory implements PanelEventSource {
	@Override
	public PanelEventSink getEventSink() {
		// Returns a new DiscoverFragment (the explore page) on every call; nothing is cached.
		return new DiscoverFragment();
	}
}
