/*
 * Exposes one lazily created AccountApi through a shared lazy holder, cast on each read.
 */
package app.feed;

import com.ss.android.ugc.aweme.mini_account_impl.AccountApi;

public final class AccountApiProvider {
    public static final LazyFactoryValue accountApiLazy = LazyFactory.create(StringTable.get(758));

    public static AccountApi getAccountApi() {
        return (AccountApi) accountApiLazy.getValue();
    }
}
