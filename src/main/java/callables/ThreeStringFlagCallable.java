package callables;

import app.feed.EventTracker3;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Event logs run off the calling thread, chosen by index. 0 logs the event named first with
 * is_first_page (1 or 0, from flag) and one more param, second set to third.
 */
public final class ThreeStringFlagCallable implements Callable<Object> {
    public final String first;
    public final String second;
    public final boolean flag;
    public final String third;
    public final int index;

    public ThreeStringFlagCallable(String first, String second, boolean flag, String third, int index) {
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.third = third;
        this.index = index;
    }

    @Override
    public Object call() {
        switch (index) {
            case 0:
                Map<String, String> params = new HashMap<>();
                params.put("is_first_page", flag ? "1" : "0");
                params.put(second, third);
                EventTracker3.logMap(first, params);
                return null;
            default:
                throw new IllegalArgumentException("no callable " + index);
        }
    }
}
