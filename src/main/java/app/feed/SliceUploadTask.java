package app.feed;

/**
 * One step of the slice upload pipeline, run on an executor. A task writes its work either as
 * execute or as run; each calls the other, so a task must override one of them.
 */
public interface SliceUploadTask extends Runnable {
    default void execute() {
        run();
    }

    @Override
    default void run() {
        execute();
    }
}
