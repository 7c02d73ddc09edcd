package app.feed;

public final class ProfileRefreshEvent extends ProfileEvent {
    /**
     * Has no state, so one shared instance serves every refresh.
     */
    public static final ProfileRefreshEvent INSTANCE = new ProfileRefreshEvent();

    public ProfileRefreshEvent() {
        super((byte) 0);
    }
}
