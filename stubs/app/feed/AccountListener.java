package app.feed;

/**
 * Registered by the email sign-up page while its consent box is ticked; once the new account has
 * logged in, the page stops listening. The report of the ticked consent for it is a plain stand-in
 * for the outside event log's consent submit event: its name appears nowhere in the tree, so
 * nothing is logged.
 */
public final class AccountListener implements ForegroundListener {

    public final RegionConsentFragment fragment;

    public AccountListener(RegionConsentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAccountLogin() {
        if (!this.fragment.consentChecked) {
            return;
        }
        this.fragment.unregisterAccountListener();
    }
}
