package app.feed;

import com.ss.android.ugc.aweme.mini_account_impl.AccountManager;

/**
 * Bridge method "x.clickSaveLoginInfo". Its only action is resetting the AccountManager delay.
 */
public final class ClickSaveLoginInfoMethod extends BaseBridgeMethod2 {

    public final String methodName = "x.clickSaveLoginInfo";

    @Override
    public String getName() { return methodName; }

    @Override
    public void handle(BridgeParams params, ResultCallback res, BridgeScope scope) {
        AccountManager.getInstance().resetDelay();
    }

    @Override
    public ThreadType getThreadType() {
        // Runs on the IO thread.
        return ThreadType.IO;
    }
}
