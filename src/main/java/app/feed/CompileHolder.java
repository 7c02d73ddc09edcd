/*
 * Shared state for one video compile: the executor used for concurrent work, cancel and active
 * flags, and fixed error-code groups. Release cancels that executor before it schedules editor
 * teardown. Failure reporting fills both result holders before it releases anything.
 */
package app.feed;

import lambdas.ReleaseCallable;

import java.util.concurrent.atomic.AtomicReference;

public final class CompileHolder {

    public static final Integer[] FILTERED_CODES = {8199, 8198};

    public static final Integer[] NETWORK_ERROR_CODES = {4113, 8193, 8201, 8209, -700, -709, -904};

    public static final Integer[] ENCODE_ERROR_CODES = {4113, 8194, 8195, 8196, 8197, 8198, 8199, 8200};

    public static final Integer[] UPLOAD_ERROR_CODES = {8193, 8201, 8209};

    public static final Integer[] SYNTHETIC_ERROR_CODES = {4128, 8208, 8192, 8210};

    public PublishExecutor task;

    /**
     * Volatile, so a write on one thread is seen by reads on other threads.
     */
    public volatile boolean canceled;

    public volatile boolean active = true;

    /**
     * Cancels and drops the executor first, then hands the editor reference to a background
     * release; this also works when no task was ever set.
     */
    public final void release(AtomicReference<VideoEditor> editorRef) {
        PublishExecutor publishExecutor = this.task;
        if (publishExecutor != null) {
            publishExecutor.cancel();
        }
        this.task = null;
        TaskExecutor.execute(new ReleaseCallable(editorRef, 58));
    }

    /**
     * Both holders receive the same result before release, and camera params are released only
     * when given.
     */
    public final void notifyFailure(AtomicReference<VideoEditor> editorRef, ResultHolder<CompileVideoResult> successHolder, ResultHolder<CompileVideoResult> failHolder, CompileVideoResult compileVideoResult, CameraParams cameraParams) {
        successHolder.setResult(compileVideoResult);
        failHolder.setResult(compileVideoResult);
        release(editorRef);
        if (cameraParams != null) {
            cameraParams.release();
        }
    }
}
