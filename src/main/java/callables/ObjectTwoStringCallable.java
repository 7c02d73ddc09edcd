package callables;

import app.feed.EventTracker3;

import com.ss.android.ugc.aweme.profile.model.User;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Event logs over one captured object and two strings, chosen by index. 16: the object is the
 * profile's User, first the event name and second the kind of link clicked ("email", "weblink").
 */
public final class ObjectTwoStringCallable implements Callable<Object> {
    public final Object object;
    public final String first;
    public final String second;
    public final int index;

    public ObjectTwoStringCallable(Object object, String first, String second, int index) {
        this.object = object;
        this.first = first;
        this.second = second;
        this.index = index;
    }

    @Override
    public Object call() {
        switch (index) {
            case 16:
                Map<String, String> params = new HashMap<>();
                params.put("to_user_id", ((User) object).getUid());
                params.put("link_type", second);
                EventTracker3.logMap(first, params);
                return null;
            default:
                throw new IllegalArgumentException("no callable " + index);
        }
    }
}
