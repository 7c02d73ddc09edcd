package app.feed;

import com.ss.android.ugc.aweme.mini_account_impl.AccountManager;

public final class AccountLogoutCallback2 implements AccountResultCallback {
    public AccountManager accountManager;
    public CountryCallback resultHandler;
    
    public AccountLogoutCallback2(AccountManager accountManager, CountryCallback countryCallback) {
        this.accountManager = accountManager;
        this.resultHandler = countryCallback;
    }
    
    @Override
    public final void onResult(AccountResult result) {
        // Forwards the chosen country, then drops the manager's chooser callback reference.
        this.resultHandler.onCountrySelected(new CountryInfo(result.countryCode, result.countryName));
        accountManager.chooserCallback = null;
    }
}
