/*
 * Sets integer, long, float or string options by a numeric option key, or parses one from a
 * JSONObject; each call returns an OptionResult.
 */
package app.feed;

import org.json.JSONObject;

public interface OptionEditor {
    public OptionResult setIntOption(int option, int value);
    public OptionResult setLongOption(int option, long value);
    public OptionResult setFloatOption(int option, float value);
    public OptionResult setStringOption(int option, String value);
    public OptionResult parseOption(int option, JSONObject value);
}
