package app.feed;

/**
 * The x.request method for pages that answer through a DataCallback: sendRequest hands the request
 * to intercept, which a subclass may override to rewrite the request before calling super. The
 * request itself runs through XRequestMethod.doRequest, the same request path Lynx pages use; its
 * JsEvent result is turned into the HttpResponse a DataCallback takes ("httpCode", "header", the
 * body else the base64 text as raw response, the raw bytes, and the JSON data as response), the
 * mapping CallbackAdapter uses for the page's answer.
 */
public abstract class RequestInterceptorBase extends RequestMethod {
    public final XRequestMethod requester = new XRequestMethod();

    @Override
    public final void sendRequest(RequestParams params, DataCallback callback, BridgeRuntime runtime) {
        intercept(params, callback, runtime);
    }

    public void intercept(RequestParams request, DataCallback callback, BridgeRuntime runtime) {
        requester.doRequest(request, new ResponseChain(callback), runtime);
    }

    /** Passes a request's JsEvent result on to a DataCallback as an HttpResponse. */
    public static final class ResponseChain implements Chain {
        public final DataCallback callback;

        public ResponseChain(DataCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onResult(int code, String message, JsEvent event) {
            callback.onResult(code, message != null ? message : "", toResponse(event));
        }

        @Override
        public void onSuccess(JsEvent event, String message) {
            HttpResponse response = toResponse(event);
            callback.onSuccess(response != null ? response : new HttpResponse(), message != null ? message : "");
        }

        private static HttpResponse toResponse(JsEvent event) {
            if (event == null) {
                return null;
            }
            HttpResponse response = new HttpResponse();
            response.httpCode = event.statusCode;
            response.header = event.headers;
            response.rawResponse = event.body != null ? event.body : event.base64Data;
            response.byteResponse = event.rawBytes;
            if (event.data != null) {
                response.response = JsonConverter.toMap(event.data);
            }
            return response;
        }
    }
}
