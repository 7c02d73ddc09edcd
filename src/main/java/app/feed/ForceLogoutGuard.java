/*
 * Holds a shared instance created under LazyMode.SYNCHRONIZED; each instance carries an atomic
 * handled flag that starts false and is cleared by reset().
 */
package app.feed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ForceLogoutGuard {
    public static final LazyFactoryValue holder = LazyFactory.create(LazyMode.SYNCHRONIZED, StringTable.get(2));
    public final AtomicBoolean handled = new AtomicBoolean(false);

    public final void reset() {
        this.handled.set(false);
    }
}
