/*
 * Builds one analytics event about a feed request's outcome when run as a Callable and sends it
 * through MobClick and AppLogEventTracker. The constructor only stores inputs; call() first fills
 * a net_info object whose flag field tells the cases apart: 1 success, 2 success with network
 * details from NetworkExtraInfoCache.infoMap, 3 an ImageException carrying error JSON, 4 any other
 * exception, 5 failure with no exception. It then gathers counts, block code, request id and error
 * strings into a string-valued payload, attaches net_info and posts it. The cache entry it reads
 * is removed, so those details go out with one event only.
 */
package app.feed;

import android.app.Application;
import android.text.TextUtils;

import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.common.MobClick;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.Video;
import com.ss.android.ugc.aweme.main.homepage.fragment.data.model.FeedItemList;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.text.Regex;

import org.json.JSONException;
import org.json.JSONObject;

public final class NetworkEventTask<V> implements Callable {
    /**
     * Supplies requestTag as the event name and monitorTag as the label of the sent event.
     */
    public FeedRequestMonitor eventConfig;
    /**
     * 1 means success; 0 or any other value takes the failure path and is still sent raw as
     * is_success.
     */
    public int status;
    public FeedPageResult feedRequest;
    public Exception exception;
    public long duration;
    public String isFirst;
    public String requestMethod;
    public String feedTab;
    public String topActivity;
    /**
     * Sent as "1" or "0" under is_from_feed_cache.
     */
    public boolean isFromFeedCache;
    /**
     * Only stores its arguments; all work happens in call().
     */
    public NetworkEventTask(FeedRequestMonitor eventConfig, int status, FeedPageResult feedRequest, Exception exception, long duration, String isFirst, String requestMethod, String feedTab, String topActivity, boolean isFromFeedCache) {
        this.eventConfig = eventConfig;
        this.status = status;
        this.feedRequest = feedRequest;
        this.exception = exception;
        this.duration = duration;
        this.isFirst = isFirst;
        this.requestMethod = requestMethod;
        this.feedTab = feedTab;
        this.topActivity = topActivity;
        this.isFromFeedCache = isFromFeedCache;
    }

    @Override
    public final Object call() {
        // Copies the public fields into locals so the whole call reads one consistent set of
        // values even if a field is reassigned meanwhile.
        FeedRequestMonitor eventConfig = this.eventConfig;
        int status = this.status;
        FeedPageResult feedRequest = this.feedRequest;
        Exception exception = this.exception;
        long duration = this.duration;
        String isFirst = this.isFirst;
        String requestMethod = this.requestMethod;
        String feedTab = this.feedTab;
        String topActivity = this.topActivity;
        boolean isFromFeedCache = this.isFromFeedCache;

        JSONObject netInfoParams = new JSONObject();
        // Only status 1 counts as success, so a status of 2 is reported as a failure.
        boolean success = status == 1;
        ImageVideoCount counts;
        if (success) {
            try {
                // Flag 1 marks success without network details; it is overwritten with 2 below
                // when cached details are found.
                netInfoParams.put("flag", 1);
            } catch (JSONException e) {
                LogcatErrorReporter.logThrowable((Throwable) e);
            }

            // Both counts stay -1 when there is no first item, video or play address, so -1 in the
            // event means unknown.
            int videoCount = -1;
            int imageCount = -1;
            if (feedRequest != null) {
                // Any exception in this block, including a missing section in the metrics JSON, is
                // caught below and logged, keeping the net_info keys already set.
                try {
                    Video video = null;
                    UrlModel playAddr = null;
                    if (!ListUtils.isEmpty(feedRequest.awemes)) {
                        // Only the first item of the page is inspected for counts.
                        Aweme aweme = feedRequest.awemes.get(0);
                        if (aweme != null) {
                            video = aweme.video;
                            if (video != null) {
                                playAddr = video.getPlayAddr();
                            }
                        }
                    }
                    // Counts are only taken when the first item has a play address
                    if (playAddr != null) {
                        // video_num is the number of play URLs: a play address with 3 URLs reports
                        // 3.
                        videoCount = playAddr.urlList.size();
                        // video is non-null here because playAddr is only assigned after video was
                        // checked for null.
                        UrlModel cover = video.cover;
                        if (cover != null) {
                            List<String> urlList = cover.urlList;
                            if (urlList != null) {
                                imageCount = urlList.size();
                            }
                        }
                    }

                    Long networkInfoKey = feedRequest.feedList.networkInfoKey;
                    if (networkInfoKey != null) {
                        // Looks up this request's network details in the shared
                        // NetworkExtraInfoCache.infoMap by the key carried on the feed list.
                        NetworkExtraInfo networkExtraInfo = NetworkExtraInfoCache.infoMap.get(networkInfoKey);
                        if (networkExtraInfo != null) {
                            // The entry is removed once read, so a later run for the same key
                            // finds nothing and reports flag 1.
                            NetworkExtraInfoCache.infoMap.remove(networkInfoKey);
                            if (networkExtraInfo != null) {
                                String type = networkExtraInfo.type;
                                // Host stays empty when extra is not a valid URL; the stack trace
                                // is printed and the remaining keys are still filled.
                                String host = "";
                                try {
                                    String extra = networkExtraInfo.extra;
                                    host = new URL(extra).getHost();
                                } catch (MalformedURLException e) {
                                    e.printStackTrace();
                                }
                                // type holds the request metrics as JSON; a missing section such
                                // as "base" makes optJSONObject return null, so the chained call
                                // throws and the outer catch ends the filling.
                                JSONObject json = new JSONObject(type);
                                // Flag 2 replaces 1 for success with network details; status_code
                                // is fixed at 200 in this case.
                                netInfoParams.put("flag", 2);
                                netInfoParams.put("status_code", 200);
                                // subtype is reported under retry_times.
                                netInfoParams.put("retry_times", networkExtraInfo.subtype);
                                netInfoParams.put("host", host);
                                netInfoParams.put("redirect_times", json.optJSONObject("base")
                                        .optInt("redirect_times"));

                                // With redirects, the last hop replaces host: redirect_times 2
                                // reads redirecting_list index 1.
                                if (netInfoParams.optInt("redirect_times") > 0) {
                                    String redirectURL = json.optJSONObject("base")
                                            .optJSONArray("redirecting_list")
                                            .optString(netInfoParams.optInt("redirect_times") - 1);
                                    if (!TextUtils.isEmpty(redirectURL)) {
                                        netInfoParams.put("host",
                                                new Regex("https?://").replace(redirectURL, ""));
                                    }
                                }
                                // Unlike the opt calls, getBoolean throws when socket_reused is
                                // absent, which skips every key after it.
                                netInfoParams.put("socket_reuse", json.optJSONObject("socket")
                                        .getBoolean("socket_reused"));
                                netInfoParams.put("handshake", json.optJSONObject("ssl")
                                        .optInt("handshake_type"));
                                netInfoParams.put("conn_status", json.optJSONObject("ssl")
                                        .optInt("connection_status"));
                                netInfoParams.put("conn_info", json.optJSONObject("response")
                                        .optInt("connection_info"));
                                netInfoParams.put("rip", json.optJSONObject("socket").optString("remote"));
                                // Timing values become 0 through optInt when a key is missing
                                // inside an existing section.
                                netInfoParams.put("ttfb", json.optJSONObject("timing")
                                        .optJSONObject("detailed_duration").optInt("ttfb"));
                                netInfoParams.put("dns", json.optJSONObject("timing")
                                        .optJSONObject("detailed_duration").optInt("dns"));
                                netInfoParams.put("inner", json.optJSONObject("timing")
                                        .optJSONObject("detailed_duration").optInt("inner"));
                                netInfoParams.put("origin", json.optJSONObject("timing")
                                        .optJSONObject("detailed_duration").optInt("origin"));
                                netInfoParams.put("proxy", json.optJSONObject("timing")
                                        .optJSONObject("detailed_duration").optInt("proxy"));
                                netInfoParams.put("tcp", json.optJSONObject("timing")
                                        .optJSONObject("detailed_duration").optInt("tcp"));
                                netInfoParams.put("dur", json.optJSONObject("timing")
                                        .optJSONObject("request").optInt("duration"));
                            }
                        }
                    }
                } catch (Exception e) {
                    LogcatErrorReporter.logThrowable((Throwable) e);
                }
            }

            // Carries the counts out of the success branch; each stays -1 when it was not found.
            counts = new ImageVideoCount(videoCount, imageCount);
        } else {
            // Failure path: flags 3 and 4 describe the exception, and flag 5 below marks its
            // absence.
            if (exception != null) {
                try {
                    String throwableName = exception.getClass().getSimpleName();
                    String message = exception.getMessage();
                    // A null message becomes empty so the host search and err_msg below work on a
                    // string.
                    if (message == null) {
                        message = "";
                    }

                    // Host is taken from a URL in the message when the path starts close enough
                    String host;
                    int index = StringSearchKt.indexOfString(message, "https://", 0, false, 6);
                    if (index > 0) {
                        int start = index + 8;
                        int endIndex = StringSearchKt.indexOfString(message, "/", start, false);
                        if (endIndex > 0 && endIndex - index < 30) {
                            host = message.substring(start, endIndex);
                        } else {
                            host = "";
                        }
                    } else {
                        // Same rule for plain http, whose scheme is 7 characters long instead of
                        // 8.
                        int httpIndex = StringSearchKt.indexOfString(message, "http://", 0, false, 6);
                        if (httpIndex > 0) {
                            int start = httpIndex + 7;
                            int endIndex = StringSearchKt.indexOfString(message, "/", start, false);
                            if (endIndex > 0 && endIndex - httpIndex < 30) {
                                host = message.substring(start, endIndex);
                            } else {
                                host = "";
                            }
                        } else {
                            host = "";
                        }
                    }
                    // May be replaced below by the last redirect target for ImageException.
                    netInfoParams.put("host", host);

                    // ImageException carries a JSON error report in errorInfo, which is parsed for
                    // flag 3.
                    if (exception instanceof ImageException) {
                        JSONObject netInfoJson = new JSONObject(((ImageException) exception).errorInfo);
                        netInfoParams.put("flag", 3);
                        int netError = netInfoJson.optJSONObject("base").optInt("net_error");
                        // A negative net_error is reported itself as status_code, otherwise the
                        // response code is used: net_error -6 gives -6, net_error 0 gives the HTTP
                        // code.
                        netInfoParams.put("status_code", netError >= 0 ?
                                netInfoJson.optJSONObject("response").optInt("code") : netError);
                        netInfoParams.put("load_state",
                                netInfoJson.optJSONObject("base").optInt("load_state"));

                        netInfoParams.put("redirect_times",
                                netInfoJson.optJSONObject("base").optInt("redirect_times"));
                        // optInt gives 0 when redirect_times is absent, so no redirect lookup
                        // happens then.
                        int redirectTimes = netInfoParams.optInt("redirect_times", 0);
                        if (redirectTimes > 0) {
                            String redirectURL = netInfoJson.optJSONObject("base")
                                    .optJSONArray("redirecting_list")
                                    .optString(redirectTimes - 1);
                            if (!TextUtils.isEmpty(redirectURL)) {
                                netInfoParams.put("host",
                                        new Regex("https?://").replace(redirectURL, ""));
                            }
                        }

                        netInfoParams.put("conn_info",
                                netInfoJson.optJSONObject("response").optInt("connection_info"));
                        netInfoParams.put("rip", netInfoJson.optJSONObject("socket").optString("remote"));
                        netInfoParams.put("socket_reuse",
                                netInfoJson.optJSONObject("socket").getBoolean("socket_reused"));
                        netInfoParams.put("handshake",
                                netInfoJson.optJSONObject("ssl").optInt("handshake_type"));
                        netInfoParams.put("conn_status",
                                netInfoJson.optJSONObject("ssl").optInt("connection_status"));
                        netInfoParams.put("conn_info",
                                netInfoJson.optJSONObject("response").optInt("connection_info"));
                        netInfoParams.put("ttfb",
                                netInfoJson.optJSONObject("timing").optJSONObject("detailed_duration").optInt("ttfb"));
                        netInfoParams.put("dns",
                                netInfoJson.optJSONObject("timing").optJSONObject("detailed_duration").optInt("dns"));
                        netInfoParams.put("inner",
                                netInfoJson.optJSONObject("timing").optJSONObject("detailed_duration").optInt("inner"));
                        netInfoParams.put("origin",
                                netInfoJson.optJSONObject("timing").optJSONObject("detailed_duration").optInt("origin"));
                        netInfoParams.put("proxy",
                                netInfoJson.optJSONObject("timing").optJSONObject("detailed_duration").optInt("proxy"));
                        netInfoParams.put("tcp",
                                netInfoJson.optJSONObject("timing").optJSONObject("detailed_duration").optInt("tcp"));
                        netInfoParams.put("dur",
                                netInfoJson.optJSONObject("timing").optJSONObject("request").optInt("duration"));
                    } else {
                        // Other exceptions get flag 4 with the class simple name and the message
                        // cut to 100 characters: a 150-character message keeps its first 100.
                        netInfoParams.put("flag", 4);
                        netInfoParams.put("exception_type", throwableName);
                        if (!TextUtils.isEmpty(message) && message.length() > 100) {
                            netInfoParams.put("err_msg", message.substring(0, 100));
                        } else {
                            netInfoParams.put("err_msg", message);
                        }
                    }
                } catch (Exception e) {
                    // A failure while filling net_info is logged and the event is still sent with
                    // whatever keys were set.
                    LogcatErrorReporter.logException(e);
                }
            } else {
                try {
                    // Flag 5 marks a failure reported without any exception object.
                    netInfoParams.put("flag", 5);
                    netInfoParams.put("err_msg", "exception is null");
                } catch (JSONException e) {
                    LogcatErrorReporter.logThrowable((Throwable) e);
                }
            }
            // Counts are unknown on every failure path, so both are -1.
            counts = new ImageVideoCount(-1, -1);
        }

        int videoCount = counts.videoCount;
        int imageCount = counts.imageCount;

        int blockCode;
        String requestId;
        // blockCode falls back to 0 and requestId to null when the page or its list is missing.
        if (feedRequest != null) {
            FeedItemList feedList = feedRequest.feedList;
            if (feedList != null) {
                blockCode = feedList.blockCode;
                requestId = feedList.getRequestId();
            } else {
                blockCode = 0;
                requestId = null;
            }
        } else {
            blockCode = 0;
            requestId = null;
        }

        // The application context feeds the error code lookup and the network availability check
        // below.
        Application application = AppEnvironmentHolder.application;
        boolean isSuccess = status == 1;

        String errMsg;
        String errMsgState;
        String exceptionState;
        if (isSuccess) {
            errMsg = null;
            errMsgState = "success";
            exceptionState = "success";
        } else {
            errMsg = ExceptionMessages.getMessage(exception);
            // Kept when an exception exists but its message is null or empty.
            String tempErrMsgState = "exception get message is empty";
            String tempExceptionState;
            if (exception != null) {
                // A non-empty message becomes err_msg_state, while the class simple name becomes
                // exception_state in both branches.
                if (exception.getMessage() != null && !TextUtils.isEmpty(exception.getMessage())) {
                    String excMsg = exception.getMessage();
                    if (excMsg != null) {
                        tempErrMsgState = excMsg;
                    }
                    tempExceptionState = exception.getClass().getSimpleName();
                } else {
                    tempExceptionState = exception.getClass().getSimpleName();
                }
            } else {
                // Without an exception both states read "exception is null".
                tempExceptionState = "exception is null";
                tempErrMsgState = "exception is null";
            }
            errMsgState = tempErrMsgState;
            exceptionState = tempExceptionState;
        }
        // "-1" marks success. Failures take their code from RequestErrorCodes.
        String errCode = isSuccess ? "-1" : String.valueOf(
                RequestErrorCodes.getErrorCode(application, exception));

        // Every payload value is a string, so numbers and booleans are converted with
        // String.valueOf first.
        JsonBuilder jsonBuilder = new JsonBuilder();
        // is_success carries the raw status, not a boolean.
        jsonBuilder.put("is_success", String.valueOf(status));
        jsonBuilder.put("duration", String.valueOf(duration));
        jsonBuilder.put("is_first", isFirst);
        jsonBuilder.put("request_method", requestMethod);
        jsonBuilder.put("feed_tab", feedTab);
        jsonBuilder.put("top_activity", topActivity);
        jsonBuilder.put("video_num", String.valueOf(videoCount));
        jsonBuilder.put("image_num", String.valueOf(imageCount));
        jsonBuilder.put("blockCode", String.valueOf(blockCode));
        jsonBuilder.put("err_code", errCode);
        jsonBuilder.put("err_msg", errMsg);
        jsonBuilder.put("is_from_feed_cache", String.valueOf(isFromFeedCache ? 1 : 0));
        jsonBuilder.put("request_id", requestId);
        jsonBuilder.put("err_msg_state", errMsgState);
        jsonBuilder.put("exception_state", exceptionState);
        jsonBuilder.put("network_available",
                String.valueOf(RequestErrorCodes.isNetworkAvailable(application) ? 1 : 0));

        // The same JSONObject is set as ext_json and then given net_info, so both senders below
        // see net_info even though it is added after the assignment.
        JSONObject json = jsonBuilder.toJson();
        MobClick obtenir = MobClick.obtain();
        obtenir.eventName = eventConfig.requestTag;
        obtenir.labelName = eventConfig.monitorTag;
        obtenir.ext_json = json;
        try {
            json.put("net_info", netInfoParams);
        } catch (JSONException e) {
            LogcatErrorReporter.logThrowable((Throwable) e);
        }
        // The payload is sent twice: once as a MobClick event and once as a v3 event named by
        // requestTag.
        AppLogEventTracker.onEvent(obtenir);
        AppLogEventTracker.logEventV3Safe(eventConfig.requestTag, json);

        // No result is produced; the task runs for the event it sends.
        return null;
    }
}
