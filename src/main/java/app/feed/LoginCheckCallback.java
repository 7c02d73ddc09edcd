/*
 * Result listener that checkLogin registers when no login panel is supported. Each outcome queues
 * a background action on TaskExecutor.EXECUTOR, then posts Unit to refreshTrigger on the main
 * thread.
 */
package app.feed;

import app.lambda.ActionCallable;

import kotlin.Unit;

/**
 * Login validation callback
 */
public final class LoginCheckCallback implements LoginResultListener {
    public AccountServiceImpl service;
    public final LoginBeforePublishCallback listener;

    public LoginCheckCallback(AccountServiceImpl service, LoginBeforePublishCallback listener) {
        this.service = service;
        this.listener = listener;
    }

    @Override
    public final void onSuccess() {
        // runAsync only queues the action, so the refresh post below does not wait for it to
        // finish.
        TaskExecutor.runAsync(new ActionCallable(this, 43), TaskExecutor.EXECUTOR, null);
        MainThreadDispatcher.dispatchOnMainThread(service.refreshTrigger, Unit.INSTANCE);
    }

    @Override
    public final void onFailure() {
        TaskExecutor.runAsync(new ActionCallable(this, 42), TaskExecutor.EXECUTOR, null);
        MainThreadDispatcher.dispatchOnMainThread(service.refreshTrigger, Unit.INSTANCE);
    }
}
