/*
 * Builds and sends one "inner_push_api" analytics event about a finished message-list API call:
 * its path, scenario, duration, whether it failed, how many messages came back and the server log
 * id. The log id comes from the response when there is one, and otherwise from the failure's
 * payload. If an error occurs while filling the JSON, it is logged and the event is still sent
 * with whatever fields were put before it.
 */
package app.feed;

import com.ss.android.ugc.aweme.base.api.BaseResponse;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.json.JSONObject;
import kotlin.jvm.internal.Lambda;

public final class ApiCallReporter extends Lambda implements Function0 {
    public long duration;
    public String path;
    public MessageListResponse response;
    public String scenario;
    public Throwable throwable;

    public ApiCallReporter(String str, String str2, long j, Throwable th, MessageListResponse messageListResponse) {
        super(0);
        this.path = str;
        this.scenario = str2;
        this.duration = j;
        this.throwable = th;
        this.response = messageListResponse;
    }

    @Override
    public final Object invoke() {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("path", this.path);
            String str = this.scenario;
            // A null scenario is sent as an empty string, so the key is still present.
            if (str == null) {
                str = "";
            }
            jSONObject.put("scenario", str);
            jSONObject.put("duration", this.duration);
            int i = 0;
            // 1 when no throwable was passed, else 0
            jSONObject.put("success", !(this.throwable instanceof Object) ? 1 : 0);
            // The response count is the size of the message list; a missing response or missing
            // list leaves it at 0.
            MessageListResponse messageListResponse = this.response;
            if (messageListResponse != null) {
                List<InnerPushMessage> list = messageListResponse.messages;
                if (list != null) {
                    i = list.size();
                }
            }
            jSONObject.put("response", i);
            Throwable th2 = this.throwable;
            MessageListResponse messageListResponse2 = this.response;
            String str3 = "";
            // The throwable's payload is checked only when there is no response at all. A response
            // without extra or logid leaves log_id empty even if a throwable was also passed.
            if (messageListResponse2 != null) {
                BaseResponse.ServerTimeExtra serverTimeExtra = messageListResponse2.extra;
                if (serverTimeExtra != null && serverTimeExtra.logid != null) {
                    str3 = serverTimeExtra.logid;
                }
            } else if (th2 instanceof ApiException) {
                Object obj = ((ApiException) th2).payload;
                // A payload that is not a BaseResponse is treated as absent, so log_id stays
                // empty.
                if (!(obj instanceof BaseResponse)) {
                    obj = null;
                }
                BaseResponse baseResponse = (BaseResponse) obj;
                if (baseResponse != null) {
                    BaseResponse.ServerTimeExtra serverTimeExtra2 = baseResponse.extra;
                    if (serverTimeExtra2 != null && serverTimeExtra2.logid != null) {
                        str3 = serverTimeExtra2.logid;
                    }
                }
            }
            jSONObject.put("log_id", str3);
        } catch (Throwable th) {
            // The error is logged rather than rethrown, so the event below is still sent.
            KotlinResultErrorReporter.log(th);
        }
        AppLogEventTracker.logEventV3("inner_push_api", jSONObject);
        return Unit.INSTANCE;
    }
}
