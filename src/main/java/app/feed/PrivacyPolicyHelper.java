/*
 * Marks the privacy policy as accepted, first on the in-memory current user and then through the
 * policy service. The service result goes to ClearPrivacyPolicyContinuation on the background
 * executor.
 */
package app.feed;

import android.app.Activity;

import com.ss.android.ugc.aweme.account_api.IAccountService;
import com.ss.android.ugc.aweme.compliance.business.privateaccount.publishconfirm.PolicyApi;
import com.ss.android.ugc.aweme.profile.model.User;

public final class PrivacyPolicyHelper {
    public static final LazyFactoryValue accountLazy = LazyFactory.create(StringTable.get$arr$(225));

    public static IAccountService getAccountService() {
        return (IAccountService)accountLazy.getValue();
    }

    public static void acceptPrivacyPolicy2(Activity activity) {
        // A null activity returns before any local or remote change.
        if (activity == null) {
            return;
        }

        User user = getAccountService().getCurrentUser();
        if (user != null) {
            // The flag is set before the request, so code reading the current user sees acceptance
            // while the call is pending; nothing in this method reverts it.
            user.acceptPrivatePolicy = true;
        }
        ClearPrivacyPolicyContinuation continuation = ClearPrivacyPolicyContinuation.INSTANCE;
        ((PolicyApi.PolicyService)PolicyApi.policyApiService.getValue())
                .acceptPrivacyPolicy()
                .continueWith(continuation, TaskExecutor.background, null);
    }
}
