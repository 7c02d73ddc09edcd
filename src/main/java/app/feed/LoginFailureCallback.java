/*
 * Listener that checkLogin passes to showLogin. Success only refreshes observers. Failure and
 * cancel both report onFailure to the caller, drop the registered result listener and refresh.
 */
package app.feed;

import kotlin.Unit;

/**
 * Failure/cancel callback for login
 */
public final class LoginFailureCallback implements ActionListener {
    public AccountServiceImpl service;
    public LoginBeforePublishCallback listener;

    public LoginFailureCallback(AccountServiceImpl service, LoginBeforePublishCallback listener) {
        this.service = service;
        this.listener = listener;
    }

    @Override
    public final void onSuccess() {
        MainThreadDispatcher.dispatchOnMainThread(service.refreshTrigger, Unit.INSTANCE);
    }

    @Override
    public final void onFailure() {
        // The caller's callback may be null; then only the cleanup below runs.
        LoginBeforePublishCallback listener = this.listener;
        if (listener != null) {
            listener.onFailure();
        }
        // Clearing the listener keeps a later login result from reaching this attempt's
        // LoginCheckCallback.
        service.getAccountService().setLoginResultListener((LoginResultListener) null);
        MainThreadDispatcher.dispatchOnMainThread(service.refreshTrigger, Unit.INSTANCE);
    }

    @Override
    public final void onCancel() {
        LoginBeforePublishCallback listener = this.listener;
        if (listener != null) {
            listener.onFailure();
        }
        service.getAccountService().setLoginResultListener((LoginResultListener) null);
        MainThreadDispatcher.dispatchOnMainThread(service.refreshTrigger, Unit.INSTANCE);
    }
}
