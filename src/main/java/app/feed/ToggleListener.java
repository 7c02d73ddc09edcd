/*
 * Listener over CoverIndicatorResultState that can also be enabled or disabled.
 */
package app.feed;

public interface ToggleListener extends Listener<CoverIndicatorResultState> {
    void setEnabledState(boolean enabled);
}
