/*
 * Shared listener that is given a reference to an object. It dismisses and removes every cached
 * long-press panel view whose key equals that object's hash code.
 */
package app.feed;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.Map;

public final class WeakRefCleaner<T> implements ChangeListener {
    public static final WeakRefCleaner INSTANCE;

    static {
        WeakRefCleaner weakRefCleaner = new WeakRefCleaner();
        INSTANCE = weakRefCleaner;
    }
    
    @Override
    public final void onChanged(Object obj) {
        // A null reference, or one whose referent has been cleared, does nothing.
        Reference reference = (Reference)obj;
        if (reference != null) {
            Object obj2 = reference.get();
            if (obj2 != null) {
                Iterator<Map.Entry<Integer, WeakReference<LongPressPanelView>>> it = DataSaverCache.getWeakViews().entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry<Integer, WeakReference<LongPressPanelView>> entry = it.next();
                    // Matching uses hashCode alone, so different objects with equal hash codes
                    // reach the same cache entry.
                    if (obj2.hashCode() == ((Number) entry.getKey()).intValue()) {
                        WeakReference<LongPressPanelView> weakReference = entry.getValue();
                        LongPressPanelView longPressPanelView = weakReference.get();
                        if (longPressPanelView != null) {
                            longPressPanelView.dismiss();
                        }
                        // The entry is removed through the iterator during iteration, and it is
                        // dropped even when its view has already been collected.
                        it.remove();
                    }
                }
            }
        }
    }
}
