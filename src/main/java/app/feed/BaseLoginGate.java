/*
 * Base type whose isEnabled reports the getL1Control flag from the AccountAceSettings config.
 */
package app.feed;

public abstract class BaseLoginGate {
    public boolean isEnabled() {
        return AccountAceSettings.getConfig().getL1Control();
    }
}
