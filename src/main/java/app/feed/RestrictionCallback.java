/*
 * Continuation that stores the fetched privacy restriction string under the user-scoped
 * privacy_data key and returns Unit when the task succeeded with status code zero; otherwise it
 * stores nothing and returns the boxed integer 0.
 */
package app.feed;

import com.ss.android.ugc.aweme.base.api.BaseResponse;
import com.ss.android.ugc.aweme.compliance.privacy.data.PrivacyRestrictionResponse;

import kotlin.Unit;

public final class RestrictionCallback<TTaskResult, TContinuationResult> implements TaskContinuation {
    public static final RestrictionCallback INSTANCE = new RestrictionCallback();

    @Override
    public final Object then(TaskExecutor task) {
        if (!task.isFaulted() && !task.isCancelled() && ((BaseResponse) task.getResult()).status_code == 0) {
            String restrictionStr = ((PrivacyRestrictionResponse) task.getResult()).privacySettingRestriction;
            JsParamStore storage = PrivacySettingsStore.storage;
            String akey = PrivacySettingsStore.appendUserId("privacy_data");
            String str = restrictionStr;
            // A null restriction string is stored as an empty string, which replaces any earlier
            // value.
            if (restrictionStr == null) {
                str = "";
            }

            storage.setParam(akey, str);
            return Unit.INSTANCE;
        }
        return 0;
    }
}
