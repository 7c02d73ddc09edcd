/*
 * Completes the original-sound compile task from native callbacks: type 4103 sets the output path
 * as the result, type 4113 fails it with an IllegalStateException and logs the details, and every
 * other type is ignored.
 */
package app.feed;

public final class OriginalSoundCompileCallback implements NativeCallback {
    public SettableTask continuation;
    public String path;
    
    public OriginalSoundCompileCallback(SettableTask continuation, String path) {
        this.continuation = continuation;
        this.path = path;
    }
    
    @Override
    public final void onCallback(int type, long ext, double f, String msg) {
        if (type == 4103) {
            continuation.trySetResult(path);
        } else if (type == 4113) {
            continuation.setError(new IllegalStateException(""));
            CreativeToolLog.warn("OriginalSoundUploadService, compile video editor failed, ext: " + ext + ", f: " + f + ", msg: " + msg);
        }
    }
}
