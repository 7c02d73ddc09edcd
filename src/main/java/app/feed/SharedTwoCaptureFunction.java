package app.feed;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref.LongRef;

/**
 * One-argument lambdas that capture two values, chosen by index, and a helper of the event
 * parameters that index 6 copies:
 * - 6: l0 the page's FeedContext and l1 the event parameter map; copyParam(key) copies that page
 *   parameter into the map.
 * - 9: l0 a LongRef and l1 the fetch trigger; invoke(errorCode) stores the code in l0.
 * Any other index (3, 4, 5) has no known body: invoking it does nothing.
 */
public final class SharedTwoCaptureFunction implements Function1<Object, Unit> {
    public final Object l0;
    public final Object l1;
    public final int index;

    public SharedTwoCaptureFunction(Object l0, Object l1, int index) {
        this.l0 = l0;
        this.l1 = l1;
        this.index = index;
    }

    @Override
    public Unit invoke(Object value) {
        if (this.index == 9) {
            // l0 holds the last error code a retry reported, for the failure report that follows.
            ((LongRef) this.l0).element = (Long) value;
        }
        return Unit.INSTANCE;
    }

    /** Copies the page parameter of this key into the event parameters; a missing or empty one is left out. */
    @SuppressWarnings("unchecked")
    public void copyParam(String key) {
        String value = ((FeedContext) this.l0).getParam(key);
        if (value != null && !value.isEmpty()) {
            ((Map<String, String>) this.l1).put(key, value);
        }
    }
}
