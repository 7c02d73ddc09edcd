/*
 * Supplies the session id, the current account's user id and a supplied string through the three
 * ShareTextProvider getters. Each value is read fresh on every call and is never cached here.
 */
package app.feed;

import com.ss.android.ugc.aweme.account_api.IAccountService;
import com.ss.android.ugc.aweme.mini_account_impl.AccountManager;

import kotlin.jvm.functions.Function0;

public final class AccountInfoProvider implements ShareTextProvider {
    public Function0<String> userIdSupplier;

    public AccountInfoProvider(Function0<String> userIdSupplier) {
        this.userIdSupplier = userIdSupplier;
    }

    /** The current account's provider, with the device id supplier NetworkInitTask hands in. */
    public static AccountInfoProvider current() {
        return new AccountInfoProvider(_5Cf.get$arr$(801));
    }

    @Override
    public String getTitle() {
        // Any failure while reading the session cookie, checked or unchecked, yields an empty
        // string instead of propagating.
        try {
            return CookieUtils.getSessionId();
        } catch (Throwable th) {
            return "";
        }
    }

    @Override
    public String getDescription() {
        IAccountService service = AccountManager.getAccountService();
        // Returns null, not an empty string, when no account service is registered, unlike
        // getTitle.
        if (service != null) {
            return service.getUserId();
        }
        return null;
    }

    @Override
    public String getUrl() {
        // The supplier is evaluated again on each call.
        return (String) this.userIdSupplier.invoke();
    }
}
