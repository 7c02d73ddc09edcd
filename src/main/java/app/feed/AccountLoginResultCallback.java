/*
 * Callback with a plain success signal and a failure that carries a message; AccountSdk.listener
 * holds one.
 */
package app.feed;

public abstract interface AccountLoginResultCallback {
    public abstract void onSuccess();
    public abstract void onFailure(String message);
}
