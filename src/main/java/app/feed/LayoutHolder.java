/*
 * Wraps a single LayoutInfo created with that class's defaults.
 */
package app.feed;

public final class LayoutHolder {
    public LayoutInfo layout;
    public LayoutHolder() {
        this.layout = new LayoutInfo();
    }
}
