package app.feed;

/** A download step that waits in the task queue for the processed config. */
public interface ProcessConfigDownloadCallback<T> extends IResultCallback<T> {
}
