/*
 * Continuation that runs after an upload auth key fetch. It stores the key as JSON under the
 * current account's uid, records whether the key's setting config allows saving locally, and
 * returns the key as its result. INSTANCE is a shared instance; the class has no fields.
 */
package app.feed;

import com.ss.android.ugc.aweme.creativetool.uploader.model.UploadAuthKey;

public final class AuthKeyFetchContinuation<TTaskResult, TContinuationResult> implements TaskContinuation {
    public static final AuthKeyFetchContinuation INSTANCE = new AuthKeyFetchContinuation();

    @Override
    public final Object then(TaskExecutor result) throws Exception {
        boolean canSave = false;
        // A fault, a cancel or a null result throws. The original error is rethrown unchanged;
        // with none, DefaultEmptyState is thrown.
        if (result.isFaulted() || result.isCancelled() || result.getResult() == null) {
            Exception error = result.getError();
            if (error != null) {
                throw AuthKeyFetchContinuation.<RuntimeException>sneakyThrow(error);
            } else {
                throw new DefaultEmptyState();
            }
        }
        String uid = AppServices.instance.getAccountService().getCurrentUid();
        // A null uid becomes the empty string, so setAuthKeyUid never gets a null key.
        if (uid == null) {
            uid = "";
        }
        AppSettings.setAuthKeyUid(uid, AppServices.getGson().toJson(result.getResult()));
        UploadAuthKey authKey = (UploadAuthKey) result.getResult();
        if (authKey != null) {
            UploadSettingConfig config = authKey.settingConfig;
            // Local saving is allowed only when the config exists and publishCloseClientWatermark
            // is 0. A missing config or any other value leaves canSave false; for example, 1 gives
            // false.
            if (config != null && config.publishCloseClientWatermark == 0) {
                canSave = true;
            }
        }
        // The flag is written on every successful fetch, so a later key without permission turns
        // an earlier true back to false.
        PublishPreferences.setCanSaveLocal(canSave);
        UploadAuthKey authKeyResult = (UploadAuthKey) result.getResult();
        return authKeyResult;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
