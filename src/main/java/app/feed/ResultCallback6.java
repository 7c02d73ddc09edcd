package app.feed;

/**
 * Outcome callback: success carries nothing, failure carries a message. AccountSdk keeps one as
 * its listener.
 */
public abstract interface ResultCallback6 {
    public abstract void onSuccess();
    public abstract void onFailure(String message);
}
