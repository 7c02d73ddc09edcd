package app.feed;

public final class DuetServiceFactory {
    /**
     * Calls ToolApiHolder.getApi(true) first, then looks up DuetService with both flags false.
     */
    public static DuetService getDuetService() {
        ToolApiHolder.getApi(true);
        ServiceRegistry registry = EmptyRegistryHolder.registry;
        Class<DuetService> cls = DuetService.class;
        Boolean flag = false;
        return ServiceLookup.getService(registry, cls, flag, flag);
    }
}
