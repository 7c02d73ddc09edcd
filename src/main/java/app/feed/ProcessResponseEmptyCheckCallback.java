/*
 * Relays a string response to an XBridgeRequestTask like ProcessResponseCallback, except that a
 * null or empty body is replaced with "{}" before the JsEvent is built and dispatched. Timing,
 * tracking and the shared holders are updated first; failures go to handleError.
 */
package app.feed;

import java.util.List;

public final class ProcessResponseEmptyCheckCallback implements ResponseCallback<String> {
    public XBridgeRequestTask processor;
    public ObjectRef<Object> responseBody;
    public IntRef httpCode;
    public ObjectRef<List<HttpHeader>> headers;

    public ProcessResponseEmptyCheckCallback(XBridgeRequestTask processor, ObjectRef<Object> responseBody, IntRef httpCode, ObjectRef<List<HttpHeader>> headers) {
        this.processor = processor;
        this.responseBody = responseBody;
        this.httpCode = httpCode;
        this.headers = headers;
    }

    @Override
    public void onResponse(ApiCall<String> responseType, ApiCallResponse<String> response) {
        processor.endTime = System.currentTimeMillis();
        processor.trackRequest();
        responseBody.element = response.body;
        HttpHeaders httpHeaders = response.httpHeaders;
        if (httpHeaders != null) {
            httpCode.element = httpHeaders.statusCode;
            headers.element = httpHeaders.headerList;
        }

        String body = (String) responseBody.element;
        // The replacement is stored back in the shared holder, so the creator also sees "{}". A
        // whitespace-only body such as "  " has nonzero length and is passed on unchanged.
        if (body == null || body.length() == 0) {
            responseBody.element = "{}";
        }

        JsEvent jSEvent = processor.buildResponse(httpCode.element, headers.element, (String) responseBody.element, response.httpHeaders);
        processor.dispatchResponse(jSEvent);
    }

    @Override
    public void onFailure(ApiCall<String> responseType, Throwable throwable) {
        processor.handleError(throwable);
    }
}
