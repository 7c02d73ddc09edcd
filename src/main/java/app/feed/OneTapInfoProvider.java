package app.feed;

/**
 * Hands out the account one-tap login would sign in, as last synced into OneTapStore.
 */
public final class OneTapInfoProvider {
    public static final OneTapInfoProvider INSTANCE = new OneTapInfoProvider();

    private OneTapInfoProvider() {
    }

    public OneTapInfo getOneTapInfo() {
        OneTapStore.State state = OneTapStore.getStatus();
        return new OneTapInfo(state.uid, state.nickname, state.avatar, state.token);
    }
}
