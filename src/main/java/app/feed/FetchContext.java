/*
 * Producer context for one network fetch, adding cache-hit, timing, retry, length and stream-task
 * fields. totalLength is read from the config of a RequestWithConfig request; otherwise it stays
 * 0.
 */
package app.feed;

public final class FetchContext extends BaseProducerContext {
    public boolean cacheHit;
    public long queueTime;
    public long startTime;
    public long endTime;
    public long totalLength;
    public int retryCount;

    public Runnable streamTask;
    public FetchContext(ImageRequest<EncodedImageData> request, ProducerListener listener) {
        super(request, listener);

        if (request instanceof RequestWithConfig) {
            RequestWithConfig requestWithConfig = (RequestWithConfig) request;
            if (requestWithConfig.config != null) {
                totalLength = requestWithConfig.config.getTotalLength();
            }
        }
    }
}
