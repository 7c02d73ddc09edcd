package app.feed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered by the email sign-up page while its consent box is ticked; once the new account has
 * logged in, the ticked consent is reported for it and the page stops listening.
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
        JSONObject data = new JSONObject();
        try {
            data.put("page_name", "email_signup_page");
            data.put("status", "checked");
        } catch (JSONException ignored) {
        }
        EventTracker3.logEventV3("consent_check_box_submit", data);
        this.fragment.unregisterAccountListener();
    }
}
