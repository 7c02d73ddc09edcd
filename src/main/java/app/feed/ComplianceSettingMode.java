/*
 * Combined-request handler for the compliance settings endpoint. apply queues an idle Lego task
 * and may post UI work. accept pulls the compliance part out of a combined settings response,
 * keeps it for getModel and schedules background work on it.
 */
package app.feed;

import androidx.fragment.app.FragmentActivity;
import lambdas.ActivityRunnable;
import app.lambda.IndexedCallable;

import android.app.Activity;

import com.ss.android.ugc.aweme.base.api.BaseResponse;
import com.ss.android.ugc.aweme.requestcombine.model.BaseCombineMode;
import com.ss.android.ugc.aweme.requestcombine.model.ComplianceSettingCombineModel;
import com.ss.android.ugc.aweme.requestcombine.model.SettingCombineDataModel;
import com.ss.android.ugc.aweme.requestcombine.model.SettingCombineModel;

public final class ComplianceSettingMode extends CombineRequest {
    public BaseCombineMode combineMode;

    @Override
    public final String getKey() {
        return "/aweme/v1/compliance/settings/";
    }

    @Override
    public final void apply(TaskChain builder) {
        LegoTaskType taskType = LegoTaskType.IDLE;
        builder.add(new LegoTaskRequest(taskType));
        // The UI runnable is posted only when the current activity is a FragmentActivity.
        Activity current = ActivityTracker.INSTANCE.getCurrentActivity();
        if (current != null && current instanceof FragmentActivity) {
            current.runOnUiThread(new ActivityRunnable(current, 319));
        }
    }

    @Override
    public final boolean accept(SettingCombineModel model) {
        // Each level may be null; a missing level ends in false and leaves the stored combineMode
        // as it was.
        SettingCombineDataModel data = model != null ? model.data : null;
        ComplianceSettingCombineModel complianceModel = data != null ? data.complianceSetting : null;
        if (complianceModel != null) {
            BaseResponse base = complianceModel.complianceSetting;
            if (base != null && base.status_code == 0) {
                // Stored before the HTTP check, so getModel returns this model even when accept
                // returns false for a non-200 code.
                this.combineMode = complianceModel;
                if (complianceModel.complianceSetting != null) {
                    TaskExecutor.execute(new IndexedCallable(complianceModel, 170));
                }
                BaseCombineMode currentModel = combineMode;
                // Acceptance needs both a zero status_code and HTTP 200; for example, status 0
                // with httpCode 500 gives false.
                return currentModel != null && currentModel.httpCode == 200;
            }
        }
        return false;
    }

    @Override
    public final BaseCombineMode getModel() {
        return combineMode;
    }

}
