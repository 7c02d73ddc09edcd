/*
 * Click handler for the gradient punishment warning. In order, it opens the warning's detail URL
 * in a web view, remembers per user that the warning was clicked, dismisses the shared warning
 * dialog and logs the event.
 */
package app.feed;

import android.app.Dialog;
import android.net.Uri;
import android.view.View;

import com.ss.android.ugc.aweme.account_api.IAccountService;
import com.ss.android.ugc.aweme.compliance.api.model.GradientPunishWarning;
import com.ss.android.ugc.aweme.mini_account_impl.AccountManager;

public final class GradientPunishClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        Uri.Builder buildUpon = Uri.parse("aweme://webview").buildUpon();
        GradientPunishWarning gradientPunishWarning = GradientPunishWarningHelper.getGradientPunishWarning();
        // When no warning setting is available, the url parameter is passed as null.
        buildUpon.appendQueryParameter("url", gradientPunishWarning != null ? gradientPunishWarning.detailUrl : null);
        SchemeRouter.instance.open(buildUpon.toString());

        // The clicked flag is written only when both the account service and the user id are
        // present; otherwise that step is skipped and the remaining steps still run.
        IAccountService accountService = AccountManager.getAccountService();
        if (accountService != null) {
            String uid = accountService.getUid();
            if (uid != null) {
                GradientPunishWarningHelper.setClickedWarning(uid, true);
            }
        }

        Dialog dialog = GradientPunishWarningHelper.warningDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        DialogDefaults.defaultConfig.logEvent(AdEventType.GRADIENT_PUNISH_WARNING);
    }
}
