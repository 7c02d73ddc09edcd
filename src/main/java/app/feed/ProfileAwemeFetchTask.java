/*
 * Logs one fetch as a lite_profile_aweme_fetch event with tab and profile type, error type and
 * message, cost time, user id and request id.
 */
package app.feed;

import java.util.concurrent.Callable;

import kotlin.Pair;
import kotlin.Unit;

public final class ProfileAwemeFetchTask<V> implements Callable<Object> {
    public String tabType;
    public String profileType;
    public String errorType;
    public String errorMsg;
    public long costTime;
    public String uid;
    public String requestId;

    public ProfileAwemeFetchTask(String str, String str2, String str3, String str4, long j, String str5, String str6) {
        this.tabType = str;
        this.profileType = str2;
        this.errorType = str3;
        this.errorMsg = str4;
        this.costTime = j;
        this.uid = str5;
        this.requestId = str6;
    }

    @Override
    public final Object call() {
        // Cost time is turned into its decimal string; the other values pass as given under fixed
        // keys.
        Pair[] pairArr = {new Pair("tab_type", this.tabType), new Pair("profile_type", this.profileType), new Pair("error_type", this.errorType), new Pair("error_msg", this.errorMsg), new Pair("cost_time", String.valueOf(this.costTime)), new Pair("uid", this.uid), new Pair("request_id", this.requestId)};
        AppEventLogger.logMap("lite_profile_aweme_fetch", MapUtils.fromPairs(pairArr));
        return Unit.INSTANCE;
    }
}
