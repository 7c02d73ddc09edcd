/*
 * Reports a state change of a bubble to the spec-act API. doRequest puts the bubble's touch point
 * id, name, launch plan id and bubble id into a map, adds the action type, bubble type and session
 * id, then sends the map and returns the response body. Missing bubble data becomes "-1" for ids
 * and "" for text, as in the banner report.
 */
package app.feed;

import com.ss.android.ugc.aweme.base.api.BaseResponse;
import com.ss.android.ugc.aweme.specact.SpecActServiceImpl;
import com.ss.android.ugc.aweme.specact.api.ISpecApi;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public final class BubbleStateRequest extends AsyncRequestTask {
    public String actionType;
    public BubbleInfo bubble;
    public String bubbleType;

    public BubbleStateRequest(BubbleInfo bubbleInfo, String str, String str2) {
        this.bubble = bubbleInfo;
        this.actionType = str;
        this.bubbleType = str2;
    }

    @Override
    public final BaseResponse doRequest() throws IOException, InterruptedException {
        ISpecApi createSpecApi = SpecApiFactory.createSpecApi();
        Map hashMap = new HashMap<>();
        BubbleInfo bubbleInfo = this.bubble;
        // Only a null bubble gives "-1" here, because String.valueOf turns any present id into
        // text, e.g. 3 becomes "3".
        String touchPointId = bubbleInfo != null ? String.valueOf(bubbleInfo.touchPointId) : null;
        String defaultId = "-1";
        hashMap.put("touch_point_id", touchPointId == null ? "-1" : touchPointId);
        bubbleInfo = this.bubble;
        String str = "";
        String str2;
        if (bubbleInfo == null || (str2 = bubbleInfo.touchPointName) == null) {
            str2 = "";
        }
        hashMap.put("touch_point_name", str2);
        bubbleInfo = this.bubble;
        // "-1" is sent when either the bubble or its launchPlanId is null.
        String launchPlanId = bubbleInfo != null && bubbleInfo.launchPlanId != null ? String.valueOf(bubbleInfo.launchPlanId) : null;
        hashMap.put("launch_plan_id", launchPlanId != null ? launchPlanId : defaultId);
        hashMap.put("action_type", this.actionType);
        bubbleInfo = this.bubble;
        if (bubbleInfo != null) {
            String bubbleId = bubbleInfo.getBubbleId();
            if (bubbleId != null) {
                str = bubbleId;
            }
        }
        hashMap.put("bubble_id", str);
        // The bubble type and action type come straight from the constructor and are sent even
        // when null.
        hashMap.put("bubble_type", this.bubbleType);
        hashMap.put("session_id", SpecActServiceImpl.getInstance().getSessionId());
        return (BaseResponse) createSpecApi.sendBubbleState(hashMap).execute().body;
    }
}
