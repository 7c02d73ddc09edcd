/*
 * Groups ten unrelated two-argument callbacks in one Function2 class, where invoke runs the static
 * invokeStepN picked by the dispatchIndex fixed at construction. Instances carry nothing else, so
 * getCached hands out one shared instance per index. The steps share a media file and forward log
 * events. Several act as accumulator steps over coroutine context elements: merging one in with
 * the interceptor kept last, joining strings, counting or finding ThreadStateElements, and saving
 * their prior states into a ThreadState.
 */
package app.feed;

import android.app.Activity;

import java.util.Map;
import java.util.concurrent.atomic.AtomicReferenceArray;

import kotlin.Unit;
import kotlin.coroutines.CombinedContext;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

public class CachedTwoArgFunction extends LambdaBase implements Function2 {
    /**
     * Set once in the constructor; invoke returns null for any value outside 0 to 9.
     */
    public final int dispatchIndex;


    public CachedTwoArgFunction(int idx) {
        super(2);
        this.dispatchIndex = idx;
    }

    /**
     * One lazily filled slot per dispatch index; an index outside 0 to 9 makes get throw
     * IndexOutOfBoundsException.
     */
    public static final AtomicReferenceArray cache = new AtomicReferenceArray(10);

    public static CachedTwoArgFunction getCached(int idx) {
        CachedTwoArgFunction ref = (CachedTwoArgFunction) cache.get(idx);
        if (ref == null) {
            // compareAndSet writes only into an empty slot, so if two threads race the losing
            // object is dropped and the re-read returns the winner.
            cache.compareAndSet(idx, null, new CachedTwoArgFunction(idx));
            return (CachedTwoArgFunction) cache.get(idx);
        }
        return ref;
    }

    /** getCached under the name ZeroRatingServiceImpl calls it by. */
    public static CachedTwoArgFunction get$arr$(int idx) {
        return getCached(idx);
    }

    public static final Object invokeStep0(CachedTwoArgFunction self, Object o, Object o2) {
        return false;
    }

    public static final Object invokeStep1(CachedTwoArgFunction self, Object o, Object o2) {
        final String channel = (String) o;
        final String mediaPath = (String) o2;
        // With no current activity nothing is shared, and Unit is still returned.
        Activity activity = ActivityTracker.INSTANCE.getCurrentActivity();
        if (activity != null) {
            ShareContent content = ShareUtils.createFileContent(AppLinkHelper.getAppLink(activity), "", mediaPath);
            ShareUtils.getShareIntent(channel).shareFile(activity, content);
        }
        return Unit.INSTANCE;
    }

    public static final Object invokeStep2(CachedTwoArgFunction self, Object o, Object o2) {
        final String str = (String) o;
        Map map = (Map) o2;
        // Steps 2, 3 and 4 each pass the event name and map straight to logMap.
        AppLogEventTracker.logMap(str, map);
        return Unit.INSTANCE;
    }

    public static final Object invokeStep3(CachedTwoArgFunction self, Object o, Object o2) {
        final String str = (String) o;
        Map map = (Map) o2;
        AppLogEventTracker.logMap(str, map);
        return Unit.INSTANCE;
    }

    public static final Object invokeStep4(CachedTwoArgFunction self, Object o, Object o2) {
        final String str = (String) o;
        Map map = (Map) o2;
        AppLogEventTracker.logMap(str, map);
        return Unit.INSTANCE;
    }

    public static final Object invokeStep5(CachedTwoArgFunction self, Object o, Object o2) {
        final CoroutineContext context = (CoroutineContext) o;
        final CoroutineContext.Element element = (CoroutineContext.Element) o2;
        final CoroutineContext remaining = context.minusKey(element.getKey());
        // If the element was all the context held, the element alone is returned.
        if (remaining == EmptyCoroutineContext.INSTANCE) {
            return element;
        }
        // Keep the interceptor element last in the combined context.
        final ContinuationInterceptor interceptor = remaining.get(ContinuationInterceptor.Key);
        if (interceptor == null) {
            return new CombinedContext(remaining, element);
        } else {
            CoroutineContext rest = remaining.minusKey(ContinuationInterceptor.Key);
            if (rest == EmptyCoroutineContext.INSTANCE) {
                return new CombinedContext(element, interceptor);
            } else {
                return new CombinedContext(new CombinedContext(rest, element), interceptor);
            }
        }
    }

    public static final Object invokeStep6(CachedTwoArgFunction self, Object o, Object o2) {
        String acc = (String) o;
        if (acc.length() == 0) {
            // An empty accumulator takes the first value as is, so "" then x gives "x", and "x"
            // then y gives "x, y".
            return o2.toString();
        }
        return acc + ", " + o2;
    }

    public static final Object invokeStep7(CachedTwoArgFunction self, Object o, Object o2) {
        // Starting from 0, the first ThreadStateElement replaces the 0 with the element itself,
        // the next turns that non-Integer accumulator into 2, and later ones add 1. The result is
        // 0 for none, the element for exactly one, and the count for two or more.
        if (o2 instanceof ThreadStateElement) {
            int i;
            if (o instanceof Integer) {
                i = (Integer) o;
                if (i == 0) {
                    return o2;
                }
            } else {
                i = 1;
            }
            return Integer.valueOf(i + 1);
        }
        return o;
    }

    public static final Object invokeStep8(CachedTwoArgFunction self, Object o, Object o2) {
        CoroutineContext.Element el = (CoroutineContext.Element) o2;
        // A set accumulator passes through unchanged, so the result is the first
        // ThreadStateElement met, or null if there is none.
        if (o != null) {
            return o;
        }
        if (el instanceof ThreadStateElement) {
            return el;
        }
        return null;
    }

    public static final Object invokeStep9(CachedTwoArgFunction self, Object o, Object o2) {
        ThreadState state = (ThreadState) o;
        CoroutineContext.Element element = (CoroutineContext.Element) o2;
        if (element instanceof ThreadStateElement) {
            ThreadStateElement stateElement = (ThreadStateElement) element;
            Object previous = stateElement.updateState(state.context);
            state.values[state.index] = previous;
            // The prior value and its element share one slot index, which advances only after both
            // writes; each array needs a slot for every ThreadStateElement passed in, or the write
            // throws ArrayIndexOutOfBoundsException.
            state.elements[state.index++] = stateElement;
        }
        return state;
    }

@Override public final Object invoke(Object p1, Object p2) {
        switch (dispatchIndex) {
            case 0: return invokeStep0(this, p1, p2);
            case 1: return invokeStep1(this, p1, p2);
            case 2: return invokeStep2(this, p1, p2);
            case 3: return invokeStep3(this, p1, p2);
            case 4: return invokeStep4(this, p1, p2);
            case 5: return invokeStep5(this, p1, p2);
            case 6: return invokeStep6(this, p1, p2);
            case 7: return invokeStep7(this, p1, p2);
            case 8: return invokeStep8(this, p1, p2);
            case 9: return invokeStep9(this, p1, p2);
            default: return null;
        }
    }
}
