/*
 * Starts a background load of the contact model and serves the model's keyed items to readers.
 * load returns early once a model exists, once retries pass the limit, or while a load is flagged
 * as started. getItemsMap reads whatever model is present and never waits for a load.
 */
package app.feed;

import Y.ACallableS4S0100000_1;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ContactModelLoader {
    public ContactModel model;
    public int retryCount;
    public AtomicBoolean loadStarted = new AtomicBoolean(false);
    public int maxRetries = 5;

    public final void load() {
        if (this.model != null) {
            return;
        }
        // With maxRetries at 5, loading stops once retryCount reaches 6.
        if (this.retryCount > this.maxRetries) {
            return;
        }
        // getAndSet lets only the first caller past this point; later calls return while the flag
        // stays set.
        if (this.loadStarted.getAndSet(true)) {
            return;
        }
        TaskExecutor.execute(new ACallableS4S0100000_1(this, 78), ThreadPools.getExecutor(), null);
    }

    public final Map<String, ContactReadItem> getItemsMap(){
        ContactModel current = this.model;
        Map empty;
        if (current != null) {
            empty = current.itemsByKey;
            if (empty != null) {
                return empty;
            }
        }
        empty = HashUtil.cache;
        return empty;
    }
}
