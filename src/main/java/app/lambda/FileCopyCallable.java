package app.lambda;

import app.feed.FileChecker;

import java.util.concurrent.Callable;

/**
 * File copies run as tasks, chosen by index: 19 copies a locally cached video to the duet path
 * and answers whether the copy succeeded.
 */
public final class FileCopyCallable implements Callable<Object> {
    public final String source;
    public final String target;
    public final int index;

    public FileCopyCallable(String source, String target, int index) {
        this.source = source;
        this.target = target;
        this.index = index;
    }

    @Override
    public Object call() {
        switch (index) {
            case 19:
                return FileChecker.copy(source, target);
            default:
                throw new IllegalStateException("unknown index " + index);
        }
    }
}
