/*
 * Writes one encoded chunk to the compile's config holder on the publish executor; after the final
 * chunk it records that writing is finished and, if the compile-done callback has already arrived,
 * completes the compile itself. Any exception goes to the listener's error handler.
 */
package app.feed;

public final class EncodeDataTask implements SliceUploadTask {
    public EncodeListener listener;
    public byte[] data;
    public int offset;
    public int length;
    public boolean endOfStream;
    
    public EncodeDataTask(EncodeListener listener, byte[] data, int offset, int length, boolean endOfStream) {
        this.listener = listener;
        this.data = data;
        this.offset = offset;
        this.length = length;
        this.endOfStream = endOfStream;
    }
    
    @Override
    public final void run() {
        try {
            this.listener.task.compileConfigHolder.writeData(this.data, this.offset, this.length, this.endOfStream);
            if (this.endOfStream) {
                EncodeListener holder = this.listener;
                // This flag and holder.canceled form a handshake with the compile-done callback in
                // SynthesisProgressHolder: each side sets its own flag and completes only if the
                // other's flag is already set, so completion waits for both the last write and
                // compile done.
                holder.task.holder.active = true;
                CreativeToolLog.error("VECompiler#compile, invoked compile done from publishExecutor, invokeCompileDoneByVE: " + listener.task.holder.canceled);
                if (this.listener.task.holder.canceled) {
                    this.listener.completionHandler.onCompileDone( null, false);
                }
            }
        } catch (Exception exception) {
            CreativeToolLog.error("VEEncodeListener, switch thread produce eror: " +  exception.getMessage() + " ");
            CreativeToolLog.logException( exception);
            EncodeListener holder = this.listener;
            holder.errorHandler.onCompileFailed( exception);
        }
    }
}
