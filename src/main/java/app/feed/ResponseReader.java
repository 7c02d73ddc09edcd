/*
 * Runs a streaming chunk call synchronously on a worker thread and hands the whole response to an
 * UploadResultListener. It reads the requester's chunkCall field when it runs, so it uses whatever
 * call that field holds at that moment. The input stream is closed in finally whether the call
 * succeeds or throws.
 */
package app.feed;

import java.io.InputStream;

public final class ResponseReader implements Runnable {
    public UploadResultListener resultListener;
    public UploadRequester request;

    public ResponseReader(UploadRequester requester, UploadResultListener listener) {
        this.request = requester;
        this.resultListener = listener;
    }

    @Override
    public final void run() {
        UploadResult result = new UploadResult();
        InputStream inputStream = null;
        try {
            ApiCallResponse<ResponseBody> response = request.chunkCall.execute();
            // A non-200 status still reaches onSuccess, carrying the error body's bytes instead of
            // the body.
            inputStream = response.raw.status == 200 ? response.body.in() : response.errorBody.in();
            byte[] data = StreamReader.readBytes(inputStream);
            if (request.chunkCall instanceof Collectable) {
                ((Collectable) request.chunkCall).doCollect();
            }
            // data holds every byte read from the stream, in order.
            result.data = data;
            UploadRequester.toJson(response.raw.headers);
            request.chunkCall.request();
            this.resultListener.onSuccess(result);
        } catch (Throwable t) {
            // Any throwable from execute, from reading, or from onSuccess itself lands here and is
            // reported with the request URL.
            this.resultListener.onError(request.chunkCall.request().url, t);
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Throwable ignored) {

                }
            }
        }
    }
}
