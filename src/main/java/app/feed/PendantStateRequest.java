/*
 * Reports a state change of the normal pendant to the spec-act API. doRequest looks up the pendant
 * in the current config when it runs, takes its normal pendant, and sends that pendant's touch
 * point id, name and launch plan id together with the action type and session id. A missing
 * pendant and a missing normal pendant are handled the same way: ids become "-1" and the name
 * becomes "".
 */
package app.feed;

import com.ss.android.ugc.aweme.base.api.BaseResponse;
import com.ss.android.ugc.aweme.specact.SpecActServiceImpl;
import com.ss.android.ugc.aweme.specact.api.ISpecApi;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public final class PendantStateRequest extends AsyncRequestTask {
    public String actionType;

    public PendantStateRequest(String str) {
        this.actionType = str;
    }

    @Override
    public final BaseResponse doRequest() throws IOException, InterruptedException {
        ISpecApi createSpecApi = SpecApiFactory.createSpecApi();
        Pendant pendant = ConfigAccessor.getConfig().result;
        NormalPendant normalPendant;
        // A null pendant collapses into a null normalPendant, so the later checks only need to
        // test one reference.
        if (pendant != null) {
            normalPendant = pendant.normalPendant;
        } else {
            normalPendant = null;
        }
        Map hashMap = new HashMap<>();
        // "-1" is sent only when there is no normal pendant; otherwise the id is turned into text,
        // e.g. 7 gives "7".
        String touchPointId = normalPendant != null ? String.valueOf(normalPendant.touchPointId) : null;
        String defaultId = "-1";
        hashMap.put("touch_point_id", touchPointId == null ? "-1" : touchPointId);
        String str3;
        if (normalPendant == null || (str3 = normalPendant.touchPointName) == null) {
            str3 = "";
        }
        hashMap.put("touch_point_name", str3);
        // The launch plan id also falls back to "-1" when the normal pendant exists but its
        // launchPlanId is null.
        String launchPlanId = normalPendant != null && normalPendant.launchPlanId != null ? String.valueOf(normalPendant.launchPlanId) : null;
        hashMap.put("launch_plan_id", launchPlanId != null ? launchPlanId : defaultId);
        hashMap.put("action_type", this.actionType);
        hashMap.put("session_id", SpecActServiceImpl.getInstance().getSessionId());
        return (BaseResponse) createSpecApi.sendPendantState(hashMap).execute().body;
    }
}
