package com.ss.android.ugc.aweme.compliance.api;

/**
 * The app's compliance service (consent and policy prompts).
 */
public final class ComplianceService {
    /**
     * Called when the home page will offer a new user the login panel. What the service readied
     * then is not known, so it does nothing.
     */
    public void prepare() {
    }

    /** Called when the home activity is destroyed. What it released is not known: nothing. */
    public void release() {
    }

    /** The service's own startup task; it readies nothing at startup, so there is none. */
    public app.feed.LegoTask getTask() {
        return null;
    }

    /**
     * Opens the account privacy settings over the activity. Which page the service showed is not
     * known, so it does nothing.
     */
    public void open(androidx.fragment.app.FragmentActivity activity) {
    }
}
