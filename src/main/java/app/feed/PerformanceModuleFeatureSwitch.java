/*
 * Switch whose isEnabledFor ignores its argument and returns the enabled field.
 */
package app.feed;

public abstract class PerformanceModuleFeatureSwitch {
    public boolean enabled;

    public boolean isEnabledFor(String str) {
        return this.enabled;
    }
}
