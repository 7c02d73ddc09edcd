package app.feed;

import org.json.JSONObject;

/**
 * A store of player or config options by numeric id, each set as an int, long, float, string or
 * JSON value, possibly backed by a native config (getNativeHandle, 0 when none). A setter
 * returns the option it stored.
 */
public interface OptionStore {
    /** The store at the top, with no native config: configs made without a parent hang under it. */
    OptionStore ROOT = new NullOptionStore();

    long getNativeHandle();

    void release();

    void remove(int id);

    OptionResult setIntOption(int id, int value);

    OptionResult setLongOption(int id, long value);

    OptionResult setFloatOption(int id, float value);

    OptionResult setStringOption(int id, String value);

    float getFloatOption(int id, float defaultValue);

    long getLongOption(int id, long defaultValue);

    String getStringOption(int id);

    /** A JSON option; a store that takes none returns null. */
    default OptionResult parseOption(int id, JSONObject value) {
        return null;
    }

    default OptionResult setJsonOption(int id, JSONObject value) {
        return parseOption(id, value);
    }
}
