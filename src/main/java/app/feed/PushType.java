package app.feed;

/** The zero-rating pushes, told apart by the "type" query value of their link. */
public enum PushType {
    SERVER_CLAIM_PUSH(1),
    LOCAL_ACTIVE_PUSH(2);

    public final int code;

    PushType(int code) {
        this.code = code;
    }
}
