package app.feed;

/** The upload of one slice of a file: run, cancelled, closed, and the error it ended with. */
public interface SliceTask {
    /** Uploads the slice; the result code, 0 on success. */
    int execute();

    void cancel();

    void close();

    /** Lets a task waiting for data go on. */
    void unlock();

    UploadError getError();

    /** Stops the task when the session stops. */
    default void abort() {
        cancel();
    }
}
