/*
 * Binds the "device_id" key of a ChainedStore to the StateMerger operations. Values are cast to
 * String, so callers must pass Strings or null.
 */
package app.feed;

import android.text.TextUtils;

/**
 * StateMerger implementation for device_id.
 */
public final class DeviceIdAdapter implements StateMerger {

    public ChainedStore store;

    public DeviceIdAdapter(ChainedStore chainedStore) {
        store = chainedStore;
    }

    @Override
    public final Object defaultValue() {
        // The default comes from the store's own lookup and is null when the key has never been
        // stored.
        return store.lookup("device_id");
    }

    @Override
    public final Object merge(Object currentValue, Object newValue, ChainedStore delegate) {
        String current = (String) currentValue;
        String incoming = (String) newValue;
        // With no delegate store the current value is kept and the incoming one is dropped.
        if (delegate == null) {
            return current;
        }
        // The delegate's set decides the merged result from the current and incoming values.
        return delegate.set(current, incoming);
    }

    @Override
    public final void commit(Object value) {
        String newValue = (String) value;
        store.store("device_id", newValue);
    }

    @Override
    public final boolean valuesEqual(Object a, Object b) {
        return StringUtils.equals((String) a, (String) b);
    }

    @Override
    public final boolean isValid(Object value) {
        // Null and "" both count as invalid.
        return !TextUtils.isEmpty((String) value);
    }
}
