package app.feed;

/**
 * Kept on a FetchContext by NetworkFetchProducer before the body is handed to the consumer, so the
 * consumer can run it once the stream has been read: it marks the end of the fetch, the time the
 * producer's failure path reads back as endTime.
 */
public final class StreamFetchTask implements Runnable {
    public final NetworkFetchProducer producer;

    public StreamFetchTask(NetworkFetchProducer producer, long contentLength, ApiCall<ResponseBody> call,
                           ApiCallResponse<ResponseBody> result, String md5) {
        this.producer = producer;
    }

    @Override
    public void run() {
        producer.fetchContext.endTime = System.currentTimeMillis();
    }
}
