/*
 * Asks the account API whether a voice code is available for a phone number and reports the answer
 * through a BoolCallback. An empty number, a request that throws or a null task each report false
 * at once. Otherwise the callback is handed to a continuation on the task.
 */
package app.feed;

import android.text.TextUtils;

import com.ss.android.ugc.aweme.account.api.AccountApiInModule;

public final class VoiceCodeChecker {
    public static final void checkVoiceCode(String phoneNumber, BoolCallback callback) {
        if (TextUtils.isEmpty(phoneNumber)) {
            callback.onResult(false);
            return;
        }
        TaskExecutor task;
        try {
            // The number is passed through ParamFilter before the request is built.
            String phone = ParamFilter.filterParam(phoneNumber);
            task = AccountApiInModule.api.checkVoiceCodeAvailability(phone, "1");
        } catch (Exception exception) {
            task = null;
        }
        if (task == null) {
            callback.onResult(false);
            return;
        }
        task.continueWith(new ContinuationCallback(callback, 0));
    }
}
