/*
 * Routes native compile callbacks for a mute-video compile to the task's handler. The done code
 * checks the output file before reset is called, one code forwards param3 to setVolume, and error
 * codes go to setProgress with the code itself.
 */
package app.feed;

import Y.ACallableS4S0100000_1;

import java.io.File;

public final class CompileMuteVideoCallback implements NativeCallback {
    public ACallableS4S0100000_1 task;

    public CompileMuteVideoCallback(ACallableS4S0100000_1 task) {
        this.task = task;
    }

    @Override
    public final void onCallback(int code, long param2, double param3, String param4) {
        // The logs mark 4103 as done and 8194 as an error code that is always reported. 4105
        // passes param3 to setVolume, and any other code is reported only if the task lists it.
        if (code != 4103) {
            if (code != 4105) {
                if (code != 8194) {
                    // Only codes registered on the task are reported as errors.
                    boolean contains = ArrayUtils.contains(((MessageCodeHolder) task.l0).messageCodes, Integer.valueOf(code));
                    // A code that the task does not list is ignored without logging.
                    if (contains) {
                        ((MessageCodeHolder) task.l0).handler.setProgress(code);
                        LevelFilteredLogger.info("CompileMuteVideoTask, compile eror code: " + code + ", path: " + ((MessageCodeHolder) task.l0).owner.outputPath);
                    }
                } else {
                    ((MessageCodeHolder) task.l0).handler.setProgress(code);
                    LevelFilteredLogger.info("CompileMuteVideoTask, compile error code: " + code + ", path: " + ((MessageCodeHolder) task.l0).owner.outputPath);
                    return;
                }
            } else {
                ((MessageCodeHolder) task.l0).handler.setVolume((float) param3);
            }
        } else if (PathPrefixProvider.fileExists(((MessageCodeHolder) task.l0).owner.outputPath) && new File(((MessageCodeHolder) task.l0).owner.outputPath).length() > 0) {
            ((MessageCodeHolder) task.l0).handler.reset();
            // Reached only when the output file exists and has non-zero length. A missing or
            // zero-length file goes to the next branch, which reports -1003 through setProgress.
            LevelFilteredLogger.info("CompileMuteVideoTask, compile done, path: " + ((MessageCodeHolder) task.l0).owner.outputPath);
        } else {
            ((MessageCodeHolder) task.l0).handler.setProgress(-1003);
            LevelFilteredLogger.info("CompileMuteVideoTask, compile done, but file empty, path: " + ((MessageCodeHolder) task.l0).owner.outputPath);
        }
    }
}
