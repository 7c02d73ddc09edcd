/*
 * Adapts an asynchronous string call's outcome to an UploadResultListener. The body on status 200
 * and the error body otherwise both reach onSuccess as bytes. Transport failures and failures to
 * read the error body go to onError with the request URL.
 */
package app.feed;

import java.io.IOException;
import java.io.InputStream;

public final class StringResponseCallback implements ResponseCallback<String> {
    public UploadResultListener resultListener;

    public StringResponseCallback(UploadResultListener listener) {
        this.resultListener = listener;
    }

    @Override
    public final void onResponse(ApiCall<String> call, ApiCallResponse<String> result) {
        UploadResult uploadResult = new UploadResult();
        int statusCode = result.raw.status;
        if (statusCode == 200) {
            String responseStr = result.body;
            // getBytes with no charset uses the platform default, as does the String constructor
            // on the error path.
            byte[] responseBytes = responseStr.getBytes();
            uploadResult.data = responseBytes;
            UploadRequester.toJson(result.raw.headers);
            call.request();
            resultListener.onSuccess(uploadResult);
        } else {
            try {
                String jsonBytes = "";
                // try-with-resources closes the error stream even when reading it throws; that
                // IOException then reaches the catch below.
                try (InputStream inputStream = result.errorBody.in()) {
                    jsonBytes = new String(StreamReader.readBytes(inputStream));
                }
                uploadResult.data = jsonBytes.getBytes();
                UploadRequester.toJson(result.raw.headers);
                call.request();
                resultListener.onSuccess(uploadResult);
            } catch (IOException e) {
                e.printStackTrace();
                resultListener.onError(call.request().url, e);
            }

        }
    }

    @Override
    public final void onFailure(ApiCall<String> call, Throwable throwable) {
        resultListener.onError(call.request().url, throwable);
    }
}
