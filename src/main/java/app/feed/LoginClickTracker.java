/*
 * Logs the result of a login next step as a flat map event. Success is encoded as 1 or 0, the
 * platform is fixed to phone and the register flag is fixed at 0.
 */
package app.feed;

public final class LoginClickTracker {

    // Tracks "login_click_next_result" event.
    public static void trackLoginNext(boolean isSuccess, String enterMethod) {
        EventParams params = new EventParams();
        params.put("platform", "phone");
        params.put("enter_method", enterMethod);
        // For example, true becomes 1 and false becomes 0.
        params.put("is_success", isSuccess ? 1 : 0);
        params.put("is_register", 0);
        AppLogEventTracker.logMap("login_click_next_result", params.params);
    }
}
