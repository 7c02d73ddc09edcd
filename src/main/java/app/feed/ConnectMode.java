/*
 * Working modes a route can use, with codes 0 to 3.
 */
package app.feed;

public enum ConnectMode {
    DEFAULT(0),
    FALLBACK(1),
    RACE(2),
    PRECONNECT(3);

    public final int code;

    ConnectMode(int code) {
        this.code = code;
    }
}
