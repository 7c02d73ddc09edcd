/*
 * Passes the country code and name from an account result to a CountryCallback as a CountryInfo.
 * It then clears the account manager's chooserCallback, so the manager no longer holds the
 * finished picker callback.
 */
package app.feed;

import com.ss.android.ugc.aweme.mini_account_impl.AccountManager;

public final class CountryPickerResultCallback implements AccountResultCallback {
    public AccountManager accountManager;
    public CountryCallback resultHandler;
    
    public CountryPickerResultCallback(AccountManager accountManager, CountryCallback countryCallback) {
        this.accountManager = accountManager;
        this.resultHandler = countryCallback;
    }
    
    @Override
    public final void onResult(AccountResult result) {
        this.resultHandler.onCountrySelected(new CountryInfo(result.countryCode, result.countryName));
        accountManager.chooserCallback = null;
    }
}
