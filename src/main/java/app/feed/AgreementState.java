package app.feed;

/**
 * Whether the login agreement may be shown: not while Google one-tap sign-in is on screen, and
 * only once that flow is done with.
 */
public final class AgreementState {
    public static final AgreementState instance = new AgreementState();

    public volatile boolean ready = true;
    public volatile boolean oneTapShowing;

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public void setOneTapShowing(boolean oneTapShowing) {
        this.oneTapShowing = oneTapShowing;
    }
}
