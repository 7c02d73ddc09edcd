/*
 * Calls ToolApiHolder.getApi(true), discarding its result, then loads the BeautyService
 * implementation from the shared registry through SafeServiceLoader, with both flags false.
 */
package app.feed;

public final class BeautyServiceFactory {
    public static BeautyService getBeautyService() {
        ToolApiHolder.getApi(true);
        ServiceManager registry = EmptyRegistryHolder.registry;
        Class<BeautyService> cls = BeautyService.class;
        Boolean flag = false;
        return SafeServiceLoader.load(registry, cls, flag, flag);
    }
}
