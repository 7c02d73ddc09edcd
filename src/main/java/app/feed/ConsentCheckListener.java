/*
 * Records the consent checkbox state on the RegionConsentFragment and logs a click event carrying
 * that state. The fragment field is written before the event is built, so the logged status
 * matches the new check state.
 */
package app.feed;

import android.widget.CompoundButton;

import org.json.JSONObject;

public final class ConsentCheckListener implements CompoundButton.OnCheckedChangeListener {

    public RegionConsentFragment consentFragment;

    public ConsentCheckListener(RegionConsentFragment fragment) {
        this.consentFragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        this.consentFragment.consentChecked = isChecked;
        try {
            RegionConsentFragment frag = this.consentFragment;
            JSONObject data = new JSONObject();
            data.put("page_name", "email_signup_page");
            data.put("status", frag.consentChecked ? "checked" : "unchecked");
            AppLogEventTracker.logEventV3("click_button_consent_check_box", data);
        } catch (Throwable th) {
            // Any failure while building or logging the JSON, including the checked JSONException
            // from put, escapes unchanged rather than wrapped.
            throw rethrow(th);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the original throwable is thrown as-is; the
        // RuntimeException return type only lets callers write throw rethrow(th).
        throw (T) thrown;
    }
}
