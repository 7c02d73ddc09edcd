package app.feed;

/**
 * Gives the video engine the player's own NetworkClient as its net client (TTVideoPlayer sets it
 * when the player options carry one), the way EngineNetClient gives it to the media loader. A
 * request is a GET through the client; a failure reaches the engine as a fetching-info error with
 * the client's code and message.
 */
public final class EngineNetworkAdapter extends NetClient {
    public final NetworkClient client;

    public EngineNetworkAdapter(NetworkClient client) {
        this.client = client;
    }

    @Override
    public void request(String url, EngineNetworkResultCallback callback) {
        client.get(url, (response, error) -> callback.onResult(response,
                error == null ? null : new ErrorEvent("kTTVideoErrorDomainFetchingInfo", error.code, error.getMessage())));
    }
}
