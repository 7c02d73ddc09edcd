/*
 * Continuation that stores an upload auth key once the task that fetched it is done.
 */
package app.feed;

import com.ss.android.ugc.aweme.creativetool.uploader.model.UploadAuthKey;

import kotlin.Unit;

public final class SaveUploadAuthKeyTask<TTaskResult, TContinuationResult> implements TaskContinuation {
    public static final SaveUploadAuthKeyTask instance = new SaveUploadAuthKeyTask<>();

    @Override
    public final Object then(TaskExecutor task) {
        // Nothing is stored for an unfinished task or a null result; a non-null result is cast to
        // UploadAuthKey.
        if (task.isCompleted() && task.getResult() != null) {
            CreativeToolServices.INSTANCE.getUploadAuthKeyStore().saveAuthKey((UploadAuthKey) task.getResult());
        }
        return Unit.INSTANCE;
    }
}
