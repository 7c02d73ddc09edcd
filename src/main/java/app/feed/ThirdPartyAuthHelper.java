package app.feed;

/**
 * Half-screen web panel for a platform's web sign-in (made by LoginPanelFactory.createPanel); the
 * page's result (token, platform, state) goes to authCallback.
 */
public class ThirdPartyAuthHelper extends HalfDialogFragment {
    public LoginEventCallback authCallback;
    /** Run when the sign-in succeeds. */
    public kotlin.jvm.functions.Function0<kotlin.Unit> successCallback;

    /**
     * Forgets the page's load state once the sign-in result has arrived, so a reused panel loads a
     * fresh sign-in page the next time it opens.
     */
    public void clearState() {
        setLoaded(false);
        setFailed(false);
    }
}
