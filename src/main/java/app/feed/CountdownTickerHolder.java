/*
 * Mutable box holding a CountdownTicker whose value callers may replace.
 */
package app.feed;

public final class CountdownTickerHolder {
    public CountdownTicker value;

    public CountdownTickerHolder (CountdownTicker value) {
        this.value = value;
    }
}
