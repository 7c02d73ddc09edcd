package lambdas;

import java.util.concurrent.Callable;

/**
 * Background steps over one captured position, chosen by index. 4 is queued by
 * FragmentAttachListener each time a profile page is attached at a position; its body is not
 * known, so it does nothing, and like every index with no body it returns null.
 */
public final class IndexTask implements Callable<Object> {
    public final int position;
    public final int index;

    public IndexTask(int position, int index) {
        this.position = position;
        this.index = index;
    }

    @Override
    public Object call() {
        switch (index) {
            default:
                return null;
        }
    }
}
