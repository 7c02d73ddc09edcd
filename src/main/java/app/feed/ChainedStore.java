/*
 * A linked chain of stores that reconciles a stored value with an incoming one. resolve wraps this
 * store in a DeviceIdAdapter that supplies the default, validation, merge and commit. With no next
 * store it chooses locally among current, default and incoming; otherwise the adapter merges using
 * the next store.
 */
package app.feed;

public abstract class ChainedStore {

    /**
     * Null marks the end of the chain for resolve and propagate.
     */
    public ChainedStore next;

    public abstract String lookup(String fallback);

    public abstract void store(String fallback, String value);

    // Picks the value to keep from the current, default and incoming ones and stores it when it changed.
    public final String resolve(String current, String incoming) {
        String result = incoming;
        String working = current;

        StateMerger<String> adapter = new DeviceIdAdapter(this);
        ChainedStore chain = this.next;

        String defaultVal = adapter.defaultValue();
        boolean currentValid = adapter.isValid(current);
        boolean defaultValid = adapter.isValid(defaultVal);

        // An invalid current value gives way to a valid default.
        if (!currentValid && defaultValid) {
            working = defaultVal;
        }

        if (chain == null) {
            // With neither current nor default valid, a valid incoming value is committed and
            // returned; an invalid one is returned without a commit.
            if (!currentValid && !defaultValid) {
                if (adapter.isValid(incoming)) {
                    adapter.commit(result);
                    return result;
                }
            } else {
                // Example: current invalid, default "a" valid gives "a", not committed; current
                // "b" valid with default "a" gives "b", which is then committed.
                result = working;
            }
            if (currentValid && !adapter.valuesEqual(result, defaultVal)) {
                adapter.commit(result);
            }
        } else {
            result = adapter.merge(working, incoming, chain);
            // The merged result is stored only when it differs from the default.
            if (!adapter.valuesEqual(result, defaultVal)) {
                adapter.commit(result);
            }
        }

        return result;
    }

    /** What a previous store in the chain merges through: this store's resolve. */
    public final String set(String current, String incoming) {
        return resolve(current, incoming);
    }

    /**
     * The base version only forwards to the next store; at the chain's end the value is dropped.
     */
    public void propagate(String value) {
        ChainedStore chain = this.next;
        if (chain != null) {
            chain.propagate(value);
        }
    }
}
