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

    /** The service's own startup task: the cold-launch popup. */
    private final app.feed.LegoTask task = new app.feed.PolicyPopupTask();

    /**
     * The service's startup task. StartupTaskLauncher queues it at two positions; being one task,
     * it runs once.
     */
    public app.feed.LegoTask getTask() {
        return task;
    }

    /**
     * Opens the account privacy settings over the activity. Which page the service showed is not
     * known, so it does nothing.
     */
    public void open(androidx.fragment.app.FragmentActivity activity) {
    }

    /**
     * Whether the user still has a compliance step to pass when the login guide is confirmed
     * (ComplianceCallback). No compliance policy reaches this project (as for ComplianceManager),
     * so none is required.
     */
    public boolean isComplianceRequired() {
        return false;
    }

    /**
     * Shows the compliance panel over the activity; callback is the caller's follow-up for the
     * panel (ComplianceCallback passes StringTable 706). The panel is asked for only when
     * isComplianceRequired holds, which it never does here, and there is no panel to show, so the
     * callback is not run.
     */
    public void showPanel(android.app.Activity activity, kotlin.jvm.functions.Function0<?> callback) {
    }

    /**
     * Whether the user still has to give consent (ComplianceActivityCallbacks asks on every resume):
     * as for isComplianceRequired, no policy reaches this project, so none is needed.
     */
    public boolean needConsent() {
        return isComplianceRequired();
    }

    /** Shows the consent dialog; it is asked for only when needConsent holds, and there is none to show. */
    public void showConsentDialog() {
    }

    /** The compliance step was passed over. None is ever pending here, so nothing is recorded. */
    public void skip() {
    }
}
