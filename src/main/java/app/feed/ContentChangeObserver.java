/*
 * Invalidates a ContentProviderFlagSource when its URI changes. It clears the cached map under the
 * source's lock, then bumps the global generation so every flag reloads on its next get.
 */
package app.feed;

import android.database.ContentObserver;

public final class ContentChangeObserver extends ContentObserver {

    public final ContentProviderFlagSource owner;

    public ContentChangeObserver(ContentProviderFlagSource owner) {
      super(null);
      this.owner = owner;
    }

    @Override
    public final void onChange(boolean selfChange) {
      synchronized (owner.lock) {
        owner.cachedValues = null;
        PhenotypeFlag.globalGeneration.incrementAndGet();
      }
      synchronized (owner) {
        for (Object observer : owner.observers) {
        }
      }
    }
}
