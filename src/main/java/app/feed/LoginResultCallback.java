/*
 * Listener that login passes to showLogin. It forwards success to the caller's onSuccess and maps
 * both failure and cancel to onFailure. In every case it posts Unit to refreshTrigger on the main
 * thread so getLoginLiveData observers re-read the account.
 */
package app.feed;

import kotlin.Unit;

/**
 * Callback for login result - handles success/failure/cancel
 */
public final class LoginResultCallback implements ActionListener {
    public AccountServiceImpl service;
    public LoginBeforePublishCallback listener;

    public LoginResultCallback(AccountServiceImpl service, LoginBeforePublishCallback listener) {
        this.service = service;
        this.listener = listener;
    }

    @Override
    public final void onSuccess() {
        // A null caller callback is allowed; then only the refresh happens.
        LoginBeforePublishCallback listener = this.listener;
        if (listener != null) {
            listener.onSuccess();
        }
        MainThreadDispatcher.dispatchOnMainThread(service.refreshTrigger, Unit.INSTANCE);
    }

    @Override
    public final void onFailure() {
        LoginBeforePublishCallback listener = this.listener;
        if (listener != null) {
            listener.onFailure();
        }
        MainThreadDispatcher.dispatchOnMainThread(service.refreshTrigger, Unit.INSTANCE);
    }

    @Override
    public final void onCancel() {
        // The caller cannot tell a cancel from a failure; both arrive as onFailure.
        LoginBeforePublishCallback listener = this.listener;
        if (listener != null) {
            listener.onFailure();
        }
        MainThreadDispatcher.dispatchOnMainThread(service.refreshTrigger, Unit.INSTANCE);
    }
}
