/*
 * Calls ToolApiHolder.getApi(true), then fetches the DuetService from the shared registry.
 */
package app.feed;

public final class DuetServiceFactory {
    public static DuetService getDuetService() {
        ToolApiHolder.getApi(true);
        return EmptyRegistryHolder.registry.getService(DuetService.class, false, false);
    }
}
