/*
 * Adapts an account service into an age-gate host. The popup view model comes from the service's
 * age-gate view model, and the arguments are a new empty bundle on every call.
 */
package app.feed;

import android.os.Bundle;

import com.ss.android.ugc.aweme.account_api.IAccountService;

public final class AccountRequest implements AgeGateHost, PopupController {
    public IAccountService accountService;

    public AccountRequest(IAccountService iAccountService) {
        this.accountService = iAccountService;
    }

    @Override
    public final PopupViewModel getViewModel() {
        return this.accountService.getAgeGateViewModel();
    }

    @Override
    public final Bundle getArguments() {
        return new Bundle();
    }
}
