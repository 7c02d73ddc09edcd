/*
 * Builds analytics parameters for two-step verification events and logs them. buildParams supplies
 * the shared aid and params_for_special entries. Each report method then adds platform and
 * verify_method and sends the bundle under its own event name through AppLogEventTracker.
 */
package app.feed;

public final class TwoStepTracker {

    /**
     * A new EventParams is made on every call, so entries from one event never carry into another.
     */
    public static EventParams buildParams() {
        EventParams ep = new EventParams();
        ep.put("aid", AppEnvironmentHolder.status);
        ep.put("params_for_special", "uc_login");
        return ep;
    }

    public static void reportNotify(String platformName, String action) {
        EventParams ep = buildParams();
        ep.put("platform", platformName);
        ep.put("verify_method", action);
        AppLogEventTracker.logBundle("login_two_step_verification_notify", ep.bundle);
    }

    public static void reportSubmit(String platformName, String action) {
        EventParams ep = buildParams();
        ep.put("platform", platformName);
        ep.put("verify_method", action);
        AppLogEventTracker.logBundle("login_two_step_verification_submit", ep.bundle);
    }

    public static void reportResult(String platformName, String action) {
        EventParams ep = buildParams();
        ep.put("platform", platformName);
        ep.put("verify_method", action);
        // Only the result event carries a result entry, and its value is the fixed string success.
        ep.put("result", "success");
        AppLogEventTracker.logBundle("login_two_step_verification_result", ep.bundle);
    }
}
