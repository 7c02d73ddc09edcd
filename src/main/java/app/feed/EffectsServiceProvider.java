/*
 * Fetches the effects service from the shared registry through the safe loader, after first
 * calling the tool API holder.
 */
package app.feed;

public final class EffectsServiceProvider {
    public static EffectsService getEffectsService() {
        ToolApiHolder.getApi(true);
        return SafeServiceLoader.load(EmptyRegistryHolder.registry, EffectsService.class, false, false);
    }
}
