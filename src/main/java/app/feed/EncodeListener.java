/*
 * Encoder listener that hands each chunk of encoded data to the compile's publish executor as an
 * EncodeDataTask, so the writing happens off the encoder callback.
 */
package app.feed;

import com.ss.android.vesdklite.listener.VEEncodeListener;

public final class EncodeListener implements VEEncodeListener {
    public final VideoCompileTask task;
    public final CompileDoneHandler completionHandler;
    public final CompileFailureHandler errorHandler;
    
    public EncodeListener(VideoCompileTask task,  CompileDoneHandler completionHandler, CompileFailureHandler errorHandler) {
        this.task = task;
        this.completionHandler = completionHandler;
        this.errorHandler = errorHandler;
    }
    
    @Override
    public final void onEncoderDataAvailable(byte[] data, int offset, int length, boolean endOfStream) {
        try {
            if (!endOfStream) {
                // A non-final chunk clears the written-to-end flag, so a compile-done callback
                // seen in between will not finish the compile before the last chunk is written.
                task.holder.active = false;
            }
            PublishExecutor executor = task.holder.task;
            // With no executor the chunk is dropped without raising an error.
            if (executor != null) {
                executor.execute(new EncodeDataTask(this, data, offset, length, endOfStream));
            }
        } catch (Exception exception) {
            errorHandler.onCompileFailed(exception);
        }
    }
}
