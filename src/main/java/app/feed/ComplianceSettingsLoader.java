/*
 * Requests compliance settings from the API using two locally derived inputs: the cached
 * teenager-mode flag and the current user's mode. The result goes to a continuation that also
 * holds the caller's callback.
 */
package app.feed;

import com.ss.android.ugc.aweme.account_api.IAccountService;
import com.ss.android.ugc.aweme.compliance.api.model.AdPersonalitySettings;
import com.ss.android.ugc.aweme.compliance.api.model.ComplianceSetting;
import com.ss.android.ugc.aweme.compliance.common.api.ComplianceApi;
import com.ss.android.ugc.aweme.mini_account_impl.AccountManager;
import com.ss.android.ugc.aweme.profile.model.User;

/**
 * Fetches the compliance settings from the compliance API.
 */
public final class ComplianceSettingsLoader {
    /**
     * Built on first getValue(); getApi casts the result to ComplianceApi.
     */
    public final LazyFactoryValue apiLazy = LazyFactory.create(StringTable.get$arr$(229));

    public final ComplianceApi getApi() {
        return (ComplianceApi) apiLazy.getValue();
    }

    public final void fetchSettings(ComplianceSettingsFetchCallback callback) {
        ComplianceApi api = getApi();
        ComplianceSetting cached = CompliancePersonalization.INSTANCE.getComplianceStore().getSetting();
        AdPersonalitySettings settings = cached != null ? cached.adPersonalitySettings : null;
        Integer teenStatus = settings != null ? settings.isTeenagerMode : null;
        // Falls back to 1 when there is no cached setting, no ad personality settings or no
        // teenager flag.
        int status = teenStatus != null ? teenStatus : 1;
        IAccountService service = AccountManager.getAccountService();
        User user = service != null ? service.getCurrentUser() : null;
        // Falls back to 0 when there is no account service or no current user.
        int userMode = user != null ? user.userMode : 0;

        // The continuation receives this loader and the callback, and runs on
        // TaskExecutor.background rather than on the calling thread.
        api.getComplianceSetting(status, userMode)
                .continueWith(new KindSwitchTaskContinuation(this, callback, 1), TaskExecutor.background, null);
    }
}
