/*
 * Immutable holder for one LayoutConfig, exposed as config.
 */
package app.feed;

public final class LayoutConfigHolder {
    public final LayoutConfig config;

    public LayoutConfigHolder(LayoutConfig layoutConfig) {
        this.config = layoutConfig;
    }
}
