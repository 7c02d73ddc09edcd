package app.feed;

import java.util.concurrent.Callable;

/** Writes data to path in the given format off the caller's thread; yields whether bytes were written. */
public final class SaveFileCallable implements Callable<Boolean> {
    /** The background task created alongside this save. */
    public final TaskExecutor<Boolean> pending;
    public final String path;
    public final Object data;
    public final String format;

    public SaveFileCallable(TaskExecutor<Boolean> pending, String path, Object data, String format) {
        this.pending = pending;
        this.path = path;
        this.data = data;
        this.format = format;
    }

    @Override
    public Boolean call() {
        return MediaFileSaver.INSTANCE.saveFile(path, data, format);
    }
}
