/*
 * Returns the provider's value cast to RomaConfig, or the default config when it is null; a value
 * of another type fails the cast.
 */
package app.feed;

public final class RomaConfigLoader {
    public static RomaConfig load(RomaSettingsProvider provider) {
        RomaConfig config = (RomaConfig) provider.getValue();
        return config != null ? config : new RomaConfig((byte) 0);
    }
}
