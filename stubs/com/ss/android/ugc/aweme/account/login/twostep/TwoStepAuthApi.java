// Stand-in for the outside sign-in service's two-step API: this build signs no one in, so no
// request reaches a server and no device is ever trusted.
package com.ss.android.ugc.aweme.account.login.twostep;

public final class TwoStepAuthApi {
    private TwoStepAuthApi() {
    }

    /** Asks the server to trust this device for the account the ticket proves; refused here. */
    public static void trustDevice(String ticket) {
    }
}
