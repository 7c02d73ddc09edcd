/*
 * Behaves like ProcessResponseCallback. endTime is stamped and trackRequest is called, then the
 * response body, status code and header list go into the holders shared with the creator. The
 * task's buildResponse result is passed to dispatchResponse, and a failed request only calls
 * handleError.
 */
package app.feed;

import java.util.List;

public final class ProcessResponseCallbackAlt implements ResponseCallback<String> {
    public XBridgeRequestTask processor;
    public ObjectRef<Object> responseBody;
    public IntRef httpCode;
    public ObjectRef<List<HttpHeader>> headers;

    public ProcessResponseCallbackAlt(XBridgeRequestTask processor, ObjectRef<Object> responseBody, IntRef httpCode, ObjectRef<List<HttpHeader>> headers) {
        this.processor = processor;
        this.responseBody = responseBody;
        this.httpCode = httpCode;
        this.headers = headers;
    }

    @Override
    public void onResponse(ApiCall<String> responseType, ApiCallResponse<String> response) {
        // endTime is taken first, so time spent in trackRequest and in building the event falls
        // after it.
        processor.endTime = System.currentTimeMillis();
        processor.trackRequest();
        responseBody.element = response.body;
        HttpHeaders httpHeaders = response.httpHeaders;
        if (httpHeaders != null) {
            httpCode.element = httpHeaders.statusCode;
            headers.element = httpHeaders.headerList;
        }
        // buildResponse gets the status and headers taken apart and also the whole HttpHeaders
        // object, which may be null.
        JsEvent jSEvent = processor.buildResponse(httpCode.element, headers.element, (String) responseBody.element, response.httpHeaders);
        processor.dispatchResponse(jSEvent);
    }

    @Override
    public void onFailure(ApiCall<String> responseType, Throwable throwable) {
        processor.handleError(throwable);
    }
}
