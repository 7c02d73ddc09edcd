package app.feed;

/** Which timeout of a host lookup a TimeoutTimer guards; tells it which callback to fire. */
public final class TimerType {
    /** The local (system resolver) lookup took too long. */
    public static final int LOCALDNS_TOTAL$663b0142 = 1;
    /** The HTTP DNS lookup took too long. */
    public static final int HTTPDNS_TOTAL$663b0142 = 2;
    /** The preferred leg of a race did not win in time. */
    public static final int RACE_PREFER$663b0142 = 3;

    private TimerType() {
    }
}
