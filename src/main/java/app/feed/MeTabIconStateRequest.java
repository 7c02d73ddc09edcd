/*
 * Reports a state change of the Me-tab icon touch point. doRequest reads the profile touch point
 * from the current config and maps its extraInt, extraString2 and extraInteger to the touch point
 * id, name and launch plan id. It then adds the action type and session id and sends the map. When
 * no profile touch point is configured, the ids become "-1" and the name becomes "".
 */
package app.feed;

import com.ss.android.ugc.aweme.base.api.BaseResponse;
import com.ss.android.ugc.aweme.specact.SpecActServiceImpl;
import com.ss.android.ugc.aweme.specact.api.ISpecApi;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public final class MeTabIconStateRequest extends AsyncRequestTask {
    public String actionType;

    public MeTabIconStateRequest(String str) {
        this.actionType = str;
    }

    @Override
    public final BaseResponse doRequest() throws IOException, InterruptedException {
        ISpecApi createSpecApi = SpecApiFactory.createSpecApi();
        // The config is read when the task runs, not when it is constructed, so the report
        // reflects the latest config.
        ProfileActivityIcon config = ConfigAccessor.getConfig().profileTouchPoint;
        Map hashMap = new HashMap<>();
        String touchPointId = config != null ? String.valueOf(config.extraInt) : null;
        String defaultId = "-1";
        // These keys are spelled "touchpoint_id" and "touchpoint_name", without the underscore
        // used by the banner, bubble and pendant reports.
        hashMap.put("touchpoint_id", touchPointId == null ? "-1" : touchPointId);
        String str3;
        if (config == null || (str3 = config.extraString2) == null) {
            str3 = "";
        }
        hashMap.put("touchpoint_name", str3);
        // "-1" is sent when there is no profile touch point or its extraInteger is null, e.g.
        // extraInteger 4 gives "4".
        String launchPlanId = config != null && config.extraInteger != null ? String.valueOf(config.extraInteger) : null;
        hashMap.put("launch_plan_id", launchPlanId != null ? launchPlanId : defaultId);
        hashMap.put("action_type", this.actionType);
        hashMap.put("session_id", SpecActServiceImpl.getInstance().getSessionId());
        return (BaseResponse) createSpecApi.sendMeTabIconState(hashMap).execute().body;
    }
}
