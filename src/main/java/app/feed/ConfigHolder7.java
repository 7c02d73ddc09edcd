/*
 * Wraps a single settings result, which the constructor creates fresh so the field starts
 * non-null.
 */
package app.feed;

public final class ConfigHolder7 {

    public CallbackResult settings;

    public ConfigHolder7() {
        this.settings = new CallbackResult();
    }
}
