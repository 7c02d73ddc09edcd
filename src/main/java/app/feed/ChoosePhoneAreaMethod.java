/*
 * Bridge method "x.choosePhoneArea" opens the account service's country picker on the host Context
 * and lets CountryPickerCallback answer the listener.
 */
package app.feed;

import android.content.Context;

import com.ss.android.ugc.aweme.account_api.IAccountService;
import com.ss.android.ugc.aweme.mini_account_impl.AccountManager;

import java.util.LinkedHashMap;

public final class ChoosePhoneAreaMethod extends BaseBridgeMethod2 {
    @Override
    public void handle(MapReader params, final MapListener callback, BridgeRuntime bridgeScope) {
        Context context = getService(Context.class);
        if (context == null) {
            // A missing Context is reported with code 0, and the picker is not opened.
            BaseBridgeMethod2.sendResponse(callback, 0, "context is null", new LinkedHashMap());
            return;
        }
        IAccountService accountService = AccountManager.getAccountService();
        // When the account service is absent the callback is answered with code 0.
        if (accountService != null) {
            // On this path the method sends nothing itself; the only response comes through
            // CountryPickerCallback.
            accountService.showCountryPicker(context, new CountryPickerCallback(callback));
        } else {
            BaseBridgeMethod2.sendResponse(callback, 0, "account service is null", new LinkedHashMap());
        }
    }

    @Override
    public String getName() {
        return "x.choosePhoneArea";
    }
}
