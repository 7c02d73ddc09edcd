/*
 * A Runnable that deletes one file or directory through deleteFileSafely, ignoring its result.
 */
package app.feed;

import java.io.File;

public final class FileDeleteTask implements Runnable {
    public File file;

    public FileDeleteTask(File file) {
        this.file = file;
    }

    @Override public final void run() {
        CreativeToolFileUtils.deleteFileSafely(this.file);
    }

}
