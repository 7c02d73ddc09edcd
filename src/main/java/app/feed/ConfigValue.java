/*
 * Named entry with optional minimum and maximum versions; the Integer fields may be null.
 */
package app.feed;

public final class ConfigValue {
    public String name;
    public Integer minVersion;
    public Integer maxVersion;
}
