package app.feed;

import java.io.IOException;

/**
 * The answer of an asynchronous call (RealCall.enqueue): the response, or the IOException the
 * request failed with. The media loader's network (AVMDLHTTPNetwork) implements it.
 */
public interface Callback {
    void onFailure(Call call, IOException e);

    void onResponse(Call call, HttpClientResponse response) throws IOException;
}
