/*
 * Runs as a continuation after the frames upload task: a faulted task only logs a warning and
 * keeps the frames directory, while a successful one deletes framesDir.
 */
package app.feed;

import java.io.File;

import kotlin.Unit;

public final class ExtractedFramesCleaner<TTaskResult, TContinuationResult> implements TaskContinuation {

   public String framesDir;

    public ExtractedFramesCleaner(String framesDir) {
        this.framesDir = framesDir;
    }

    @Override
    public final Object then(TaskExecutor task) {
        if (task.isFaulted()) {
            Throwable e = task.getError();
            CreativeToolLog.warn("VideoFramesUploadService, " + e);
        } else {
            CreativeToolLog.debug("VideoFramesUploadService, upload extract frames success");

            String frameDir = framesDir;

            new File(frameDir).delete();
            CreativeToolLog.debug("VideoFramesUploadService, extracted frames is deleted");
        }
       // Unit is returned in both branches, so this step hands back the same value whether the
       // upload failed or succeeded.
       return Unit.INSTANCE;
    }
}
