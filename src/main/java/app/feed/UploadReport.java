/*
 * A Callable that sends one analytics event named by tag, describing an outcome that has an upload
 * stage and an update stage, each with a result, a status code and a request id. call() turns the
 * ten values into string pairs and passes them as a map to AppEventLogger.logMap, then returns
 * Unit.
 */
package app.feed;

import java.util.concurrent.Callable;

import kotlin.Pair;
import kotlin.Unit;

public final class UploadReport<V> implements Callable {
    public String tag;
    public int action;
    public int result;
    public int step;
    public String errorMsg;
    public int uploadResult;
    public int uploadStatusCode;
    public String uploadReqId;
    public int updateResult;
    public int updateStatusCode;
    public String updateReqId;

    public UploadReport(String tag, int action, int result, int step, String errorMsg, int uploadResult, int uploadStatusCode, String uploadReqId, int updateResult, int updateStatusCode, String updateReqId) {
        this.tag = tag;
        this.action = action;
        this.result = result;
        this.step = step;
        this.errorMsg = errorMsg;
        this.uploadResult = uploadResult;
        this.uploadStatusCode = uploadStatusCode;
        this.uploadReqId = uploadReqId;
        this.updateResult = updateResult;
        this.updateStatusCode = updateStatusCode;
        this.updateReqId = updateReqId;
    }

    @Override
    public final Object call() {
        // The fields are public and mutable, so the values logged are the ones held when call()
        // runs, not those given at construction.
        String str = this.tag;
        Pair[] pairArr = new Pair[10];
        // Numbers become decimal text, so action 3 is logged as "3"; errorMsg and both request ids
        // are passed as they are, possibly null.
        pairArr[0] = new Pair<>("action", String.valueOf(this.action));
        pairArr[1] = new Pair<>("result", String.valueOf(this.result));
        pairArr[2] = new Pair<>("step", String.valueOf(this.step));
        pairArr[3] = new Pair<>("error_msg", this.errorMsg);
        pairArr[4] = new Pair<>("upload_result", String.valueOf(this.uploadResult));
        pairArr[5] = new Pair<>("upload_status_code", String.valueOf(this.uploadStatusCode));
        pairArr[6] = new Pair<>("upload_req_id", this.uploadReqId);
        pairArr[7] = new Pair<>("update_result", String.valueOf(this.updateResult));
        pairArr[8] = new Pair<>("update_status_code", String.valueOf(this.updateStatusCode));
        pairArr[9] = new Pair<>("update_req_id", this.updateReqId);
        AppEventLogger.logMap(str, MapUtils.mapOf(pairArr));
        return Unit.INSTANCE;
    }
}
