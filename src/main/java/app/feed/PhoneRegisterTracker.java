/*
 * Logs the result of the register next step for the phone channel, deriving success and error_code
 * from one optional error code.
 */
package app.feed;

public final class PhoneRegisterTracker {

    // Tracks "register_click_next_result" event for phone channel.
    public static void trackPhoneRegisterNext(Integer errorCode, String enterMethod) {
        EventParams params = new EventParams();
        params.put("platform", "phone");
        params.put("enter_method", enterMethod);
        // Success requires a non-null code equal to 0. A null code or any other value logs 0; for
        // example, code 7 gives is_success 0.
        params.put("is_success", errorCode != null && errorCode == 0 ? 1 : 0);
        params.put("is_register", 1);
        // A null code is sent as an empty string, so the error_code key is always present.
        if (errorCode == null) {
            params.put("error_code", "");
        } else {
            params.put("error_code", errorCode.intValue());
        }
        AppLogEventTracker.logMap("register_click_next_result", params.params);
    }
}
