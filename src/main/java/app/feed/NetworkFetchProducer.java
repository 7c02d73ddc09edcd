/*
 * Handles the callback for one image network call on a FetchContext. A successful response is
 * scanned for cache, crop and md5 headers and wrapped in a StreamFetchTask; its body stream is
 * handed to the StreamConsumer and then closed. An unsuccessful response, an exception thrown
 * while handling one, and onFailure all lead to handleException. That method applies retry
 * counting, reports the failure with whatever RequestInfo it can find, and records fetch timing.
 * Last, it tells the consumer about the cancellation or failure, unless it first hands off to
 * onFetchFailure.
 */
package app.feed;

import android.graphics.Rect;
import android.text.TextUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public final class NetworkFetchProducer implements ResponseCallback<ResponseBody> {
    public final FetchContext fetchContext;
    public ImageDecoderProvider networkLogger;
    public final boolean useLogging;
    public final FeedRequest requestListener;
    public StreamConsumer consumer;
    public ApiCall producerContext;
    public long startTime;
    public RequestInfo requestInfo;

    public NetworkFetchProducer(ImageDecoderProvider networkLogger, FetchContext fetchContext, boolean useLogging,
                                FeedRequest requestListener, StreamConsumer consumer, ApiCall producerContext) {
        this.networkLogger = networkLogger;
        this.fetchContext = fetchContext;
        this.useLogging = useLogging;
        this.requestListener = requestListener;
        this.consumer = consumer;
        this.producerContext = producerContext;
        // Stays -1 until a response or failure arrives; handleException copies it into
        // requestInfo.startTime when that is unset.
        startTime = -1;
    }

    @Override
    public final void onResponse(ApiCall<ResponseBody> call, ApiCallResponse<ResponseBody> result) {
        InputStream inputStream = null;
        try {
            startTime = System.currentTimeMillis();
            // A null result skips all handling, so this method sends no consumer callback for it.
            if(result != null) {
                if(result.isSuccessful()) {
                    inputStream = result.body.byteStream();
                    long contentLength = result.body.length();
                    // The length becomes 0 when the body length is negative, or when the context
                    // has a positive totalLength but the status is not 206. For example,
                    // totalLength 5000 with status 200 gives 0.
                    if (contentLength < 0 || fetchContext.totalLength > 0 && result.response.statusCode != 206) {
                        contentLength = 0;
                    }
                    String md5 = ImageDecoderProvider.getHeader(result.response.headers, "X-Md5");
                    // X-Cache is preferred; X-Cache-new is read only when X-Cache is missing or
                    // has no entries.
                    List<HttpHeader> headers = result.response.getHeaders("X-Cache");
                    if(headers == null || headers.size() <= 0) {
                        headers = result.response.getHeaders("X-Cache-new");
                    }

                    // The first header value containing "hit" in any case, such as TCP_HIT, sets
                    // cacheHit and ends the scan.
                    if(!ListUtils.isEmpty(headers)) {
                        for (HttpHeader header2 : headers) {
                            if (header2 != null) {
                                String value = header2.value;
                                if (!TextUtils.isEmpty(value)) {
                                    if (value.toLowerCase().contains("hit")) {
                                        fetchContext.cacheHit = true;
                                        break;
                                    }
                                }
                            }
                        }
                    }

                    // The crop region sent by the server is passed on as the region to decode.
                    try {
                        String xCropRs = ImageDecoderProvider.getHeader(result.response.headers, "X-Crop-Rs");
                        if (!TextUtils.isEmpty(xCropRs)) {
                            // Worked example: "(10,20)-(110,220)" becomes "10,20-110,220", then
                            // "10,20,110,220", then "10 20 110 220", the left top right bottom
                            // form that Rect.unflattenFromString parses.
                            xCropRs = xCropRs.replace("(", "").replace(")", "").replace("-", ",").replace(",", " ");
                            Rect rect = Rect.unflattenFromString(xCropRs);
                            // Only a non-empty rect with non-negative left and top is kept. It
                            // replaces extras with a new map holding just the space-separated
                            // string.
                            if(rect != null && !rect.isEmpty() && rect.left >= 0 && rect.top >= 0) {
                                HashMap<String, String> extras = new HashMap<String, String>();
                                extras.put("regionToDecode", xCropRs);
                                fetchContext.extras = extras;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // md5 verification needs both an X-Md5 header and the optimization flag.
                    fetchContext.md5Verify = !TextUtils.isEmpty(md5) && NetworkFetchConfig.getInstance().isOptimizationEnabled();

                    fetchContext.streamTask = new StreamFetchTask(this, contentLength, call, result, md5);
                    // The consumer must read the stream during onNewData, because the finally
                    // block closes it as soon as this call returns.
                    consumer.onNewData(inputStream, (int)contentLength);
                } else {
                    // A non-successful response becomes an IOException, so handleException still
                    // gets the result and can report its headers.
                    throw new IOException("");
                }
            }
        } catch (Exception exception) {
            handleException(result, exception);
        } finally {
            try {
                // Anything close throws is swallowed, so closing can never replace the outcome
                // above.
                StreamUtils.close(inputStream);
            } catch (Throwable throwable) {}
        }
    }

    /**
     * Does nothing; responses are handled only in onResponse.
     */
    @Override
    public final void onSuccess(ApiCall<ResponseBody> call, ApiCallResponse<ResponseBody> result) {

    }

    @Override
    public final void onFailure(ApiCall<ResponseBody> call, Throwable throwable) {
        // The failure time is recorded as startTime. A non-Exception throwable is rewrapped with
        // its message and its cause, not with the throwable itself.
        startTime = System.currentTimeMillis();
        Exception exception;
        if (throwable instanceof Exception) {
            exception = (Exception) throwable;
        } else {
            exception = new Exception(throwable.getMessage(), throwable.getCause());
        }
        // With a null result, no response headers are reported and the Collectable fallback is
        // skipped.
        handleException((ApiCallResponse<ResponseBody>)null, exception);
    }

    private void handleException(ApiCallResponse<ResponseBody> result, Exception exception) {
        Exception throwable = null;
        if (exception == null) {
            return;
        }
        // The retry count carried by the exception is added to the context, and the wrapped
        // exception is the one reported. For example, 0 plus 2 gives 2.
        if (exception instanceof RetryException) {
            RetryException retryException = (RetryException)exception;
            throwable = retryException.e;
            fetchContext.retryCount += retryException.retryCount;
        } else {
            throwable = exception;
        }
        // This tests the original exception, so a NonRetryableException wrapped in a
        // RetryException is not caught here. When caught, it goes to onFetchFailure with true, and
        // there is no report and no consumer callback.
        if(exception instanceof NonRetryableException) {
            this.networkLogger.onFetchFailure(this.fetchContext, this.consumer, true);
            return;
        }

        if(NetworkFetchConfig.getInstance().isRetryEnabled()) {
            // A retry happens only while retryCount is negative, and each pass adds one. Starting
            // at -2, two failures retry, reaching -1 and then 0, and the third failure is
            // reported.
            if(fetchContext.retryCount < 0) {
                fetchContext.retryCount ++;
                this.networkLogger.onFetchFailure(this.fetchContext, this.consumer, false);
                return;
            }
        }
        boolean report = true;
        // A 304 status suppresses reporting, but the consumer still receives onFailure below.
        if (throwable instanceof HttpStatusException) {
            HttpStatusException statusError = (HttpStatusException)throwable;
            if (statusError != null && statusError.statusCode == 304) {
                report = false;
            }
        }

        // This runs even when reporting is suppressed. A non-RequestInfo record is replaced by a
        // new RequestInfo with errorCode 0 and the record's errorClass.
        if (throwable instanceof NetworkException) {
            NetworkException ex = (NetworkException)throwable;
            if (ex.requestRecord instanceof RequestInfo) {
                requestInfo = (RequestInfo)ex.requestRecord;
            } else {
                requestInfo = new RequestInfo();
                requestInfo.errorCode = 0;
                requestInfo.errorClass = ex.requestRecord.errorClass;
            }
        }
        if(report) {
            try {
                // Fallback sources in order: the NetworkException record, the call's
                // RequestInfoProvider, then a Collectable call with a result, whose extraInfo is
                // cast. A failing cast is swallowed by the outer catch and skips the remaining
                // reporting, not the consumer notification.
                if(requestInfo == null && producerContext instanceof RequestInfoProvider) {
                    Object ri = ((RequestInfoProvider) producerContext).getRequestInfo();
                    if (ri instanceof RequestInfo) {
                        requestInfo = (RequestInfo) ri;
                    }
                }

                if(requestInfo == null && producerContext instanceof Collectable && result != null) {
                    ((Collectable) producerContext).doCollect();
                    requestInfo = (RequestInfo) result.response.extraInfo;
                }

                ErrorInfo record = requestInfo;
                // The report is made even when requestInfo is still null; headers are passed only
                // when a result exists.
                ImageDecoderProvider.reportFailure(requestInfo, result != null ? result.response.headers : null, this.requestListener, throwable);
                if(record != null) {
                    record.endTime = System.currentTimeMillis();
                    // An unset start time is filled with this producer's startTime, which is the
                    // moment the response or failure arrived.
                    if(requestInfo.startTime <= 0) {
                        requestInfo.startTime = startTime;
                    }

                    if (requestInfo.extras != null) {
                        try {
                            // The exception message is stored under "ex"; any error from put is
                            // ignored.
                            requestInfo.extras.put("ex", throwable.getMessage());
                        } catch (Throwable throwable0) {
                        }
                    }
                }

                if(fetchContext != null) {
                    // A non-positive span falls back to now minus the start. For example, start
                    // 1000 with endTime still 0 gives -1000, so the duration is now minus 1000.
                    long totalTime = fetchContext.endTime - fetchContext.startTime;
                    ImageDecoderProvider.recordFetch(fetchContext, false,
                            totalTime <= 0 ? System.currentTimeMillis() - fetchContext.startTime : totalTime);

                    FetchResultHolder holder = new FetchResultHolder();
                    holder.result = result;

                    // The listener gets the holder (its result may be null), the requestInfo, and
                    // a JSON object with the request id and retry count.
                    if (ImageDecoderProvider.listener != null) {
                        JSONObject obj = new JSONObject();
                        obj.put("requestId", fetchContext.getId());
                        obj.put("retryCount", fetchContext.retryCount);
                        ImageDecoderProvider.listener.onFetchComplete(holder, requestInfo, obj);
                    }
                }
            } catch (Throwable throwable0) {
            }
        }
        try {
            if (consumer != null) {
                // A canceled call produces onCancellation instead of onFailure, so the consumer
                // gets one of the two.
                if (producerContext != null && producerContext.isCanceled()) {
                    consumer.onCancellation();
                    return;
                }
                consumer.onFailure(throwable);
            }
        } catch (Throwable throwable2) {
        }
    }
}
