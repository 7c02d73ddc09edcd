package app.feed;

/**
 * The remote settings, read by key with a default; LayeredConfigManager implements it.
 */
public interface IConfigManager {
    boolean getBoolean(String key, boolean defaultValue);
}
