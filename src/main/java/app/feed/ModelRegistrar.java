/*
 * Static entry point that registers model classes into one shared ProviderManager; flag bits can
 * replace the given platform and registry name with defaults.
 */
package app.feed;

public final class ModelRegistrar {
    public static final ProviderManager registry = new ProviderManager();

    public static void register(Class modelClass, BridgePlatformType platformType, String registryName, int flags) {
        // Bit value 2 forces ALL and bit value 4 forces "DEFAULT"; for example, register(cls, WEB)
        // passes flags 4 and ends up as WEB under "DEFAULT".
        BridgePlatformType resolvedPlatform = (flags & 2) != 0 ? BridgePlatformType.ALL : platformType;
        String resolvedName = (flags & 4) != 0 ? "DEFAULT" : registryName;

        registry.register(modelClass, resolvedPlatform, resolvedName);
    }

    /** register with both defaults: platform ALL, registry "DEFAULT" (flags 6). */
    public static void register(Class modelClass) {
        register(modelClass, BridgePlatformType.ALL, "DEFAULT", 6);
    }

    /** register with the default registry "DEFAULT" (flags 4). */
    public static void register(Class modelClass, BridgePlatformType platformType) {
        register(modelClass, platformType, "DEFAULT", 4);
    }
}
