package app.feed;

/**
 * Told how a post from HostInfoProvider.postBytes ended: the response body as text, or the
 * failure.
 */
public interface PostCallback {
    void onSuccess(String body);

    void onError(Exception error);
}
