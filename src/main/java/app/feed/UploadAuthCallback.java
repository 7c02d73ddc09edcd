/*
 * Stateless continuation, shared through instance, that saves the upload auth key from a task's
 * result into the creative services' auth key store.
 */
package app.feed;

import com.ss.android.ugc.aweme.creativetool.uploader.model.UploadAuthKey;

import kotlin.Unit;

public final class UploadAuthCallback<TTaskResult, TContinuationResult> implements TaskContinuation {

    public static final UploadAuthCallback instance = new UploadAuthCallback<>();

    @Override
    public final Object then(TaskExecutor taskExecutor) {
        // Tasks that have not completed, or whose result is null, are skipped without error.
        if ((taskExecutor.isCompleted()) && (taskExecutor.getResult() != null)) {
            CreativeServices.defaultService.getUploadAuthKeyStore().saveAuthKey((UploadAuthKey) taskExecutor.getResult());
        }
        return Unit.INSTANCE;
    }
}
