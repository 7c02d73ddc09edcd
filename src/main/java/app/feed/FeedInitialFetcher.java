/*
 * Fetches the first feed page for a new user in one blocking call, and falls back to
 * FeedLocalDataLoader when the response, its chunk headers or the parse fail. fetchInitialFeed
 * sends the request, reads the chunk headers and decodes only the first chunk into a FeedItemList
 * with the shared feedAdapter. It may start a background read of the second chunk, whose holders
 * it then passes to FeedPreloadTask. Most outcomes write a distinct code to
 * ServiceHolder.instance.feedStatus, and closeAndReport closes the streams and reports the applied
 * items.
 */
package app.feed;

import Y.ACallableS0S0400000_1;
import Y.ACallableS4S0100000_1;

import com.bytedance.ies.ugc.aweme.network.RetrofitFactory;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.main.api.FeedApi;
import com.ss.android.ugc.aweme.main.homepage.fragment.data.model.FeedItemList;
import com.ss.android.ugc.aweme.utils.GsonHolder;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FeedInitialFetcher {

    /**
     * It is read once per call into a local at 238; while it is null nothing is parsed and the
     * call falls back with status 53.
     */
    public static volatile TypeAdapter<FeedItemList> feedAdapter;

    /**
     * Returns the parsed list, a local fallback list, or null when an error escapes the stream
     * handling or happens before it. It blocks the calling thread on the network call and on
     * reading the first chunk.
     */
    public static FeedItemList fetchInitialFeed() {
        try {
            long requestStartMs = System.currentTimeMillis();

            // Counts calls, and the value after the increment becomes the request index at 119, so
            // the first call reports index 1.
            ProfileFeedUrlMatcher.requestCount++;
            FeedFetchTracker.reportFetchRequest(
                    4,
                    2,
                    true,
                    false,
                    0,
                    "FeedInitialNewUser");

            // A LinkedHashMap keeps the two monitor keys in insertion order for the report.
            Map<String, String> reportParams = new LinkedHashMap<>();
            reportParams.put("monitor_scene", "scene_feed_data");
            reportParams.put("data_preload_type", "new_user_api_plus");
            FeedDataReporter.report(reportParams);
            ServiceHolder.instance.requestIndex = String.valueOf(ProfileFeedUrlMatcher.requestCount);
            ServiceHolder.instance.markStart(
                    "feed_request_to_json",
                    false);

            FeedApi api = RetrofitFactory.getInstance()
                    .forBaseUrl(ApiConfig.baseUrl)
                    .create(FeedApi.class);

            FeedRequest queryParams = FeedCookieStore.buildFeedRequest();

            // Fixed request arguments: count and both times are 0, the ids are null, the refresh
            // type is 2 and the chunked flag is 1, with the cookie-based FeedRequest passed as the
            // recommend parameter.
            int count = 0;
            Integer awemeIds = null;
            int refreshType = 2;
            long startTime = 0L;
            long endTime = 0L;
            String refreshReason = "1.0.2";
            int chunked = 1;
            FeedRequest includeRecommend = queryParams;
            ApiCall<ResponseBody> apiCall = api.fetchInitialFeedStreamV2(
                    count,
                    startTime,
                    endTime,
                    refreshType,
                    awemeIds,
                    includeRecommend,
                    refreshReason,
                    chunked);

            // This latch goes to a background task and is awaited at 234 for at most one second,
            // so that task can delay parsing by no more than that.
            CountDownLatch retfitLatch = new CountDownLatch(1);
            TaskExecutor.callInBackground(new ACallableS4S0100000_1(retfitLatch, 75));
            // Blocks until the response arrives; an exception here reaches the outer catch and the
            // method returns null.
            ApiCallResponse resultWrapper = apiCall.execute();

            // A non-success HTTP status falls back with status 51 without reading the body.
            if (!resultWrapper.rawResponse.isSuccessful()) {
                ServiceHolder.instance.feedStatus = 51;
                return FeedLocalDataLoader.loadFallbackFeed();
            }

            List<HttpHeader> headers = resultWrapper.rawResponse.headers;
            // The header result is wrapped in a holder so FeedPreloadTask can later read the same
            // PendingIdList.
            ObjectRef chunkInfo = new ObjectRef();
            PendingIdList pendingInfo = new PendingIdList();
            // The server announces chunked delivery and the chunk sizes in response headers.
            if (headers != null && !headers.isEmpty()) {
                for (HttpHeader h : headers) {
                    if ("x-nx-chunk-size".equalsIgnoreCase(h.name)) {
                        String chunkIds = h.value;
                        // For example, a size header of 1200,3400 gives ids [1200, 3400]. A part
                        // that is not an integer throws NumberFormatException, which the outer
                        // catch turns into null.
                        for (String part : CharSequenceSearchUtils.split(chunkIds, new String[]{","})) {
                            pendingInfo.ids.add(Integer.parseInt(part));
                        }
                    } else if ("x-nx-chunk".equalsIgnoreCase(h.name)) {
                        String chunkHeader = h.value;
                        // Only the exact value 1 marks more chunks; any other value sets hasMore
                        // to false.
                        pendingInfo.hasMore = "1".equals(chunkHeader);
                    }
                }
            }
            chunkInfo.element = pendingInfo;

            // A chunked response with no sizes leaves no length for the first chunk, so the method
            // falls back with status 52.
            if (((PendingIdList) chunkInfo.element).hasMore && ((PendingIdList) chunkInfo.element).ids.size() <= 0) {
                ServiceHolder.instance.feedStatus = 52;
                return FeedLocalDataLoader.loadFallbackFeed();
            }

            // Status 5 marks a chunked response and 6 a plain one; later failures overwrite it.
            ServiceHolder.instance.feedStatus = ((PendingIdList) chunkInfo.element).hasMore ? 5 : 6;

            Gson gson = GsonHolder.getInstance().getGson();
            InputStream rawStream = ((ResponseBody) resultWrapper.body).stream();
            InputStreamReader reader = null;
            FeedItemList itemList = null;

            try {
                try {
                    // With chunks, the first size bounds the read, 1200 bytes in the example
                    // above, and those bytes are gunzipped. A plain body gets a limit of 0 and is
                    // read without decompression.
                    int bodySize;
                    if (((PendingIdList) chunkInfo.element).hasMore) {
                        bodySize = ((Number) ((PendingIdList) chunkInfo.element).ids.get(0)).intValue();
                    } else {
                        bodySize = 0;
                    }
                    ChunkLimitInputStream firstChunk = new ChunkLimitInputStream(rawStream, bodySize);
                    int[] byteCountHolder = new int[]{0};
                    InputStream bodyStream;
                    if (((PendingIdList) chunkInfo.element).hasMore) {
                        bodyStream = new GZIPInputStream(firstChunk);
                    } else {
                        bodyStream = firstChunk;
                    }

                    byte[] bodyBytes = ApiPlusExceptionReporter.readStreamFully(bodyStream, byteCountHolder);
                    // A null or empty body falls back with status 56. This path closes the raw
                    // stream itself because it returns before closeAndReport, so no apply report
                    // is sent.
                    if (bodyBytes == null || byteCountHolder[0] <= 0) {
                        ServiceHolder.instance.feedStatus = 56;
                        FeedItemList fallback = FeedLocalDataLoader.loadFallbackFeed();
                        try {
                            rawStream.close();
                        } catch (IOException e) {
                        }
                        return fallback;
                    }

                    // These three holders stay null unless a second chunk is expected, and
                    // FeedPreloadTask then receives the nulls.
                    ObjectRef latchRef = new ObjectRef();
                    latchRef.element = null;
                    ObjectRef bufferRef = new ObjectRef();
                    bufferRef.element = null;
                    ObjectRef countRef = new ObjectRef();
                    countRef.element = null;
                    // A second chunk is read from the same stream in the background.
                    if (((PendingIdList) chunkInfo.element).hasMore && ((PendingIdList) chunkInfo.element).ids.size() > 1
                            && ((Number) ((PendingIdList) chunkInfo.element).ids.get(1)).intValue() > 0) {
                        // The buffer, byte count and latch are sized from the second announced
                        // size, 3400 bytes in the example. They exist before the task starts, so
                        // the task and FeedPreloadTask share the same objects.
                        bufferRef.element = new byte[((Number) ((PendingIdList) chunkInfo.element).ids.get(1)).intValue()];
                        countRef.element = new int[1];
                        latchRef.element = new CountDownLatch(1);
                        TaskExecutor.call(new ACallableS0S0400000_1(rawStream, latchRef, bufferRef, countRef, 0),
                                ThreadPools.ioExecutor(), null);
                    }

                    // Decodes only the first byteCountHolder[0] bytes, as UTF-8.
                    reader = new InputStreamReader(new ByteArrayInputStream(bodyBytes, 0, byteCountHolder[0]), "utf-8");
                    JsonReader jsonReader = gson.newJsonReader(reader);
                    retfitLatch.await(1L, TimeUnit.SECONDS);

                    // parseStage moves from -4 before the adapter parse to -3 after it, so a value
                    // left at -4 means the parse did not complete.
                    ServiceHolder.instance.parseStage = -4L;

                    TypeAdapter<FeedItemList> adapter = feedAdapter;
                    if (adapter != null) {
                        itemList = adapter.read(jsonReader);
                    }

                    ServiceHolder.instance.markEnd("feed_request_to_json", false);
                    ServiceHolder.instance.parseStage = -3L;

                    if (itemList != null) {
                        String currentRequestId = itemList.getRequestId();
                        // When the body carries no request id, the first X-TT-LOGID header
                        // supplies one; an empty header value is ignored.
                        if (currentRequestId == null || currentRequestId.length() == 0) {
                            String requestId = null;
                            if (headers != null) {
                                for (HttpHeader h : headers) {
                                    if ("X-TT-LOGID".equalsIgnoreCase(h.name)) {
                                        requestId = h.value;
                                        break;
                                    }
                                }
                            }
                            if (requestId != null && requestId.length() != 0) {
                                itemList.setRequestId(requestId);
                            }
                        }

                        // FeedPreloadTask receives the holders for the background read together
                        // with chunkInfo and the parsed list.
                        Function0<Unit> chunkFetcher = new FeedPreloadTask(latchRef, countRef, bufferRef, chunkInfo, itemList);

                        // Held back until the player kit is initialized, as FeedRefreshCallback and
                        // ListDataPresenter hold back their feed results.
                        if (PlayerGate.isReady()) {
                            DeferredTaskQueue.runOrQueueAfterInit("unknown", new LazyInitializer(chunkFetcher, 377));
                        } else {
                            // When the gate is not ready, the task runs right here on the calling
                            // thread, before the list is returned.
                            chunkFetcher.invoke();
                        }
                    } else {
                        // A null parse result, including the case where feedAdapter is unset,
                        // falls back with status 53.
                        ServiceHolder.instance.feedStatus = 53;
                        itemList = FeedLocalDataLoader.loadFallbackFeed();
                    }
                } catch (Exception e) {
                    // Any exception while reading or parsing records status 54, with the message
                    // (the text null when there is none) and the class kept for later reporting. A
                    // list that was already parsed is kept rather than replaced by the fallback.
                    ServiceHolder.instance.feedStatus = 54;
                    Map<String, String> errMap = new LinkedHashMap<>();
                    errMap.put("feed_fallback_error_msg", String.valueOf(e.getMessage()));
                    errMap.put("feed_fallback_error_type", e.getClass().toString());
                    ServiceHolder.instance.fallbackErrorInfo = errMap;
                    ApiPlusExceptionReporter.reportException(e, "stream_exception");
                    if (itemList == null) {
                        itemList = FeedLocalDataLoader.loadFallbackFeed();
                    }
                }
            } catch (Throwable error) {
                // Errors that are not Exceptions, and anything thrown from the handler above,
                // still close the streams and report, but the call returns null.
                closeAndReport(reader, rawStream, itemList, requestStartMs);
                return null;
            }

            closeAndReport(reader, rawStream, itemList, requestStartMs);
            return itemList;
        } catch (Throwable error) {
            return null;
        }
    }

    /**
     * Closes the reader, which is null if the failure came before 232, then the raw stream, and
     * then reports the applied items; an IOException from either close skips the report. The
     * report is sent only when the list has a non-null aweme list. Its count and ids come from
     * getItems, and its time is the elapsed time since requestStartMs.
     */
    private static void closeAndReport(InputStreamReader reader, InputStream rawStream, FeedItemList itemList,
            long requestStartMs) {
        try {
            if (reader != null) {
                reader.close();
            }
            rawStream.close();

            List<Aweme> awemeList;
            Aweme firstAweme;
            String firstAid;
            if (itemList != null && (awemeList = itemList.getAwemeList()) != null && !awemeList.isEmpty()
                    && (firstAweme = awemeList.get(0)) != null) {
                firstAid = firstAweme.aid;
            } else {
                firstAid = null;
            }
            // Evaluated for logging only; the text is not used.
            String.valueOf(firstAid);

            if (itemList != null) {
                List<Aweme> awemes = itemList.getAwemeList();
                if (awemes != null) {
                    Collection<String> awemeIds = new ArrayList<>(CollectionHelper.sizeOrDefault(awemes, 10));
                    for (Aweme aweme : awemes) {
                        awemeIds.add(aweme.aid);
                    }
                }
                if (itemList.getAwemeList() != null) {
                    List<Aweme> items = itemList.getItems();
                    int itemCount = items != null ? items.size() : 0;
                    // An absent request id is reported as an empty string.
                    String reportRequestId = "";
                    String requestId = itemList.getRequestId();
                    if (requestId != null) {
                        reportRequestId = requestId;
                    }
                    List<Aweme> itemsForIds = itemList.getItems();
                    List itemIds;
                    if (itemsForIds != null) {
                        List<String> ids = new ArrayList<>(CollectionHelper.sizeOrDefault(itemsForIds, 10));
                        for (Aweme aweme : itemsForIds) {
                            ids.add(aweme.aid);
                        }
                        itemIds = ids;
                    } else {
                        itemIds = EmptyList.INSTANCE;
                    }
                    FeedFetchTracker.reportApplySuccess(4, itemCount, reportRequestId, itemIds, true, false, 0,
                            System.currentTimeMillis() - requestStartMs, "FeedInitialNewUser");
                }
            }
        } catch (IOException e) {
        }
    }
}
