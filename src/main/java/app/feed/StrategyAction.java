/*
 * Subtype of ItemsCallback that declares no methods of its own.
 */
package app.feed;

public interface StrategyAction extends ItemsCallback {
}
