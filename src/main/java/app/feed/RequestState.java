package app.feed;

/** Where a request stands; code is the network stack's load state number. */
public enum RequestState {
    IDLE(0),
    RESOLVING_HOST(9),
    WAITING_FOR_RESPONSE(13),
    READING_RESPONSE(14),
    QUICCLIENT(15);

    public final int code;

    RequestState(int code) {
        this.code = code;
    }
}
