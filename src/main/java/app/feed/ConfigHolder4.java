/*
 * Mutable holder for a single ConfigValue, which may be null.
 */
package app.feed;

public final class ConfigHolder4 {
    public ConfigValue info;
}
