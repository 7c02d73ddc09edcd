/*
 * Adds no members; all of its behaviour comes from MonitorImpl.
 */
package app.feed;

public final class DefaultStrategyConfig extends MonitorImpl {
}
