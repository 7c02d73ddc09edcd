package app.feed;

public final class FilterServiceFactory {
    /**
     * Calls ToolApiHolder.getApi(true) first, then looks up FilterService with both flags false.
     */
    public static FilterService getFilterService() {
        ToolApiHolder.getApi(true);
        ServiceRegistry registry = EmptyRegistryHolder.registry;
        Class<FilterService> cls = FilterService.class;
        Boolean flag = false;
        return ServiceLookup.getService(registry, cls, flag, flag);
    }
}
