/*
 * Builds failed auth results for two provider errors and posts them to a result view model. Both
 * methods do nothing when the view model is null or the provider name is null or empty.
 */
package app.feed;

import android.text.TextUtils;

import common.AuthResultBuilder;

public final class AuthErrorReporter {
    public static void notifyLogoutUnsupported(AuthResultViewModel viewModel, String providerName) {
        if (viewModel == null || TextUtils.isEmpty(providerName)) {
            return;
        }
        String msg = "[" + providerName + "] provider currently does not support logging out, please contact Lobby developer for further details.";
        // Action type 2 is fixed here, while notifyProviderUnavailable takes the caller's action
        // type.
        AuthResultBuilder builder = new AuthResultBuilder(providerName, 2);
        builder.success = false;
        builder.error = new AuthError(1, msg);
        viewModel.postResult(builder.build());
    }

    public static void notifyProviderUnavailable(AuthResultViewModel viewModel, String providerName, int actionType) {
        if (viewModel == null || TextUtils.isEmpty(providerName)) {
            return;
        }
        String msg = "[" + providerName + "] provider is not available, make sure you have added it to your dependency.";
        AuthResultBuilder builder = new AuthResultBuilder(providerName, actionType);
        builder.success = false;
        // Error code 2 marks the unavailable case, against 1 in the logout case, and goes through
        // the four-argument AuthError constructor.
        builder.error = new AuthError(2, 0, msg, (byte) 0);
        viewModel.postResult(builder.build());
    }
}
