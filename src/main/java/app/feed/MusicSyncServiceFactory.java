/*
 * Obtains a MusicSyncService implementation from the shared registry through SafeServiceLoader.
 */
package app.feed;

/** Factory for obtaining the music-sync service. */
public final class MusicSyncServiceFactory {
    public static MusicSyncService createMusicSyncService() {
        // Called before the lookup and its return value is discarded.
        ToolApiHolder.getApi(true);
        ServiceManager registry = EmptyRegistryHolder.registry;
        Class<MusicSyncService> klass = MusicSyncService.class;
        Boolean defaultValue = false;
        return SafeServiceLoader.load(registry, klass, defaultValue, defaultValue);
    }
}
