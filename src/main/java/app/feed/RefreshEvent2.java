package app.feed;

public final class RefreshEvent2 extends ProfileEvent {
    /**
     * Has no state, so one shared instance serves every refresh.
     */
    public static final RefreshEvent2 INSTANCE = new RefreshEvent2();

    public RefreshEvent2() {
        super((byte) 0);
    }
}
