package lambda;

import app.feed.CreativeToolFileUtils;
import app.feed.RecordFrameExtractor;

import java.io.File;
import java.util.concurrent.Callable;

/**
 * Background work on one captured object, chosen by index. 68 deletes the frames a
 * RecordFrameExtractor wrote, by removing its extract directory; the directory is made again
 * when the next recording fetches its path.
 */
public final class AnonymousCallable implements Callable<Object> {
    public final Object owner;
    public final int index;

    public AnonymousCallable(Object owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public Object call() {
        switch (index) {
            case 68: {
                String dir = ((RecordFrameExtractor) owner).getExtractFrameInfo().label;
                if (dir != null) {
                    CreativeToolFileUtils.deleteDirectory(new File(dir));
                }
                return null;
            }
            default:
                throw new IllegalArgumentException("no callable " + index);
        }
    }
}
