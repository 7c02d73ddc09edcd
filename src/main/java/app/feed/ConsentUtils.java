/*
 * Helpers over the shared ConsentStore and its persisted flags.
 */
package app.feed;

public final class ConsentUtils {

    public final static ConsentStore getConsentStore() {
        return (ConsentStore) ConsentStore.storeLazy.getValue();
    }

    /**
     * True when the user is logged in now, and that fact is stored persistently; otherwise true if
     * a login was recorded earlier or consent was accepted. Example: logged out, never logged in,
     * consent accepted gives true.
     */
    public final static boolean hasUserConsented() {
        if (ConsentStore.sessionTracker.hasLoggedIn()) {
            ConsentStore.repo.storeBoolean("user_logged_in_atleast_once", true);
            return true;
        }
        return ConsentStore.repo.getBoolean("user_logged_in_atleast_once", false) || ConsentStore.repo.getBoolean("is_consent_accepted", false);
    }
}
