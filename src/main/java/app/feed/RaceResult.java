/*
 * Outcomes of a QUIC and TCP connection race, with codes 0 to 3.
 */
package app.feed;

public enum RaceResult {
    QUIC_RACE_INIT(0),
    QUIC_WON_RACE(1),
    TCP_WON_RACE(2),
    QUIC_TCP_BOTH_FAILED(3);

    public final int code;

    RaceResult(int code) {
        this.code = code;
    }
}
