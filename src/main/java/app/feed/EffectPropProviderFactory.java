/*
 * Calls ToolApiHolder.getApi(true) first, then loads the EffectPropProvider implementation through
 * SafeServiceLoader.
 */
package app.feed;

public final class EffectPropProviderFactory {
    public static EffectPropProvider createEffectPropProvider() {
        ToolApiHolder.getApi(true);
        return SafeServiceLoader.load(EmptyRegistryHolder.registry, EffectPropProvider.class, false, false);
    }
}
