/*
 * Base config carrying one enabled flag; the no-argument constructor sets it to true.
 */
package app.feed;

public abstract class ToggleConfig {
    public final boolean enabled;

    public ToggleConfig(boolean enabled) {
        this.enabled = enabled;
    }

    public ToggleConfig() {
        this(true);
    }
}
