/*
 * Empty LoginPanelBase subclass that adds no state or behavior.
 */
package app.feed;

public final class HalfPanelHiddenState extends LoginPanelBase {
}
