/*
 * Reads a conditional-login ticket, the contact fields and the one-time-password type from a JSON
 * object. It decides once, at construction, whether a ticket login is possible.
 */
package app.feed;

import org.json.JSONObject;

public final class LoginTicketInfo {
    public final String conditionalLoginTicket;
    public final String email;
    public final boolean loginAvailable;
    public final String mobile;
    public final String otpType;

    public LoginTicketInfo(JSONObject jSONObject) {
        // A null object leaves all four strings null. A missing "mobile" or "email" key gives "",
        // and the ticket and type fields also fall back to "" through optString.
        this.mobile = jSONObject != null ? jSONObject.optString("mobile", "") : null;
        this.email = jSONObject != null ? jSONObject.optString("email", "") : null;
        this.conditionalLoginTicket = jSONObject != null ? jSONObject.optString("conditional_login_ticket") : null;
        this.otpType = jSONObject != null ? jSONObject.optString("otp_type") : null;
        boolean hasTicket = this.conditionalLoginTicket != null && this.conditionalLoginTicket.length() > 0;
        // Only e-mail and mobile one-time passwords allow a ticket login.
        boolean supportedOtpType = this.otpType != null && this.otpType.length() > 0
                && (this.otpType.equals("email") || this.otpType.equals("mobile"));
        // Example: ticket "t1" with otp_type "email" gives true. An empty ticket, or otp_type
        // "sms", gives false.
        this.loginAvailable = hasTicket && supportedOtpType;
    }
}
