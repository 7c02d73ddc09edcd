/*
 * Bridge method "x.clickSaveLoginInfo", declared for the IO thread type, that only calls
 * resetDelay on the AccountManager instance; it reads no params and sends nothing to res.
 */
package app.feed;

import com.ss.android.ugc.aweme.mini_account_impl.AccountManager;

public final class ClickSaveLoginInfoMethod extends BaseBridgeMethod2 {

    public final String methodName = "x.clickSaveLoginInfo";

    @Override
    public String getName() { return methodName; }

    @Override
    public void handle(MapReader params, MapListener res, BridgeRuntime scope) {
        AccountManager.getInstance().resetDelay();
    }

    @Override
    public ThreadType getThreadType() {
        return ThreadType.IO;
    }
}
