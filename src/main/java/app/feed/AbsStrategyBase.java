/*
 * Abstract base whose only constructor takes a byte and does nothing with it.
 */
package app.feed;

public abstract class AbsStrategyBase {
    public AbsStrategyBase(byte b) {
    }
}
