/*
 * A view model holding a single SkippableLock for as long as the model exists.
 */
package app.feed;

import java.util.concurrent.locks.Lock;

public final class LockViewModel extends ViewModelBase {
    public final Lock lock = new SkippableLock();
}
