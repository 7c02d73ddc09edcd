package app.feed;

/**
 * A null return means no value; LayeredConfigManager then moves on to its next source.
 */
public interface ConfigReader {

    Integer getInt(String key, boolean logError);

    String getString(String key);

    Long getLong(String key);

    Float getFloat(String key);

    Double getDouble(String key);

    Boolean getBoolean(String key, boolean logError);

    <T> T getObject(String key, Object defaultValue, boolean logError);
}
