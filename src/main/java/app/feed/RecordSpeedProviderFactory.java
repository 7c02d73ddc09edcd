/*
 * Calls ToolApiHolder.getApi(true), then resolves the RecordSpeedProvider implementation through
 * SafeServiceLoader from EmptyRegistryHolder.registry.
 */
package app.feed;

/**
 *
 * 工厂类 {@link RecordSpeedProvider}
 */
public final class RecordSpeedProviderFactory {

	public static RecordSpeedProvider createRecordSpeedProvider() {
		ToolApiHolder.getApi(true);
		return SafeServiceLoader.load(EmptyRegistryHolder.registry, RecordSpeedProvider.class, false, false);
	}
}
