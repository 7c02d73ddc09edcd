/*
 * Continuation that saves the fetched user privacy settings and returns Unit when the task neither
 * faulted nor was cancelled and its status code is zero; otherwise it saves nothing and returns
 * the boxed integer 0.
 */
package app.feed;

import com.ss.android.ugc.aweme.base.api.BaseResponse;
import com.ss.android.ugc.aweme.compliance.privacy.data.PrivacyUserSettingsResponse;

import kotlin.Unit;

public final class PrivacyUserSettingsContinuation<TTaskResult, TContinuationResult> implements TaskContinuation {
    public static final PrivacyUserSettingsContinuation INSTANCE = new PrivacyUserSettingsContinuation();

    @Override
    public final Object then(TaskExecutor task) {
        if (!task.isFaulted() && !task.isCancelled() && ((BaseResponse) task.getResult()).status_code == 0) {
            PrivacyUserSettingsStore.save((PrivacyUserSettingsResponse) task.getResult());
            return Unit.INSTANCE;
        }
        return 0;
    }
}
