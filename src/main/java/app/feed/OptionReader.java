/*
 * Reads string, long or float options by a numeric key; the long and float getters take a default
 * value.
 */
package app.feed;

public interface OptionReader {
    public String getStringOption(int option);
    public long getLongOption(int option, long def);
    public float getFloatOption(int option, float def);
}
