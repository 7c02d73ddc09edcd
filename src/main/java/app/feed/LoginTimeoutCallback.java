/*
 * Panel callback that checkLogin passes to showLogin when a login panel is supported. On timeout
 * it queues a background action and posts Unit to refreshTrigger on the main thread.
 */
package app.feed;

import app.lambda.ActionCallable;

import kotlin.Unit;

/**
 * Login panel callback
 */
public final class LoginTimeoutCallback implements LoginPanelCallback {
    public AccountServiceImpl service;
    public final LoginBeforePublishCallback listener;

    public LoginTimeoutCallback(AccountServiceImpl service, LoginBeforePublishCallback listener) {
        this.service = service;
        this.listener = listener;
    }

    @Override
    public final void onTimeout() {
        TaskExecutor.runAsync(new ActionCallable(this, 44), TaskExecutor.EXECUTOR, null);
        MainThreadDispatcher.dispatchOnMainThread(service.refreshTrigger, Unit.INSTANCE);
    }
}
