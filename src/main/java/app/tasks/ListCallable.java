package app.tasks;

import com.ss.android.ugc.aweme.hybridkit.SparkServiceImpl;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Captures a list and the index of the body to run (the tree's merged-lambda form).
 * 99: SparkServiceImpl.batchProcess on the pool thread: each link of the batch is parsed and its
 * resources readied one by one, as parseLink does for a single link.
 */
public final class ListCallable implements Callable<Object> {
    public final List<String> list;
    public final int index;

    public ListCallable(List<String> list, int index) {
        this.list = list;
        this.index = index;
    }

    @Override
    public final Object call() {
        switch (this.index) {
            case 99:
                if (this.list != null) {
                    for (String link : this.list) {
                        if (link != null) {
                            SparkServiceImpl.getInstance().parseLink(link);
                        }
                    }
                }
                return null;
            default:
                return null;
        }
    }
}
