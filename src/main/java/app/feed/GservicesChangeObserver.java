/*
 * Bumps the global flag generation on any change under the watched URI, so every flag reloads on
 * its next get.
 */
package app.feed;

import android.database.ContentObserver;

public final class GservicesChangeObserver extends ContentObserver {

    public GservicesChangeObserver() {
        super(null);
    }

    @Override
    public final void onChange(boolean selfChange) {
        PhenotypeFlag.globalGeneration.incrementAndGet();
    }

}
