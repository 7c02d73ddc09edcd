/*
 * Calls ToolApiHolder.getApi(true), then returns the FilterService from the shared registry,
 * requested with both flags false.
 */
package app.feed;

public final class FilterServiceFactory {
    public static FilterService getFilterService() {
        ToolApiHolder.getApi(true);
        ServiceManager registry = EmptyRegistryHolder.registry;
        Class<FilterService> cls = FilterService.class;
        boolean flag = false;
        return registry.getService(cls, flag, flag);
    }
}
