/*
 * Listens to a stream of destroyed activities and clears one inflater's view caches once the
 * destroyed activity's hash matches the hash stored when the observer was created.
 */
package com.ss.android.ugc.aweme.legoImp.inflate;

import app.feed.Observable;

import java.lang.ref.Reference;

public final class DestroyedActivityObserver implements Observable {
  public X2CBaseInflate inflate;
  public int activityHash;

  public DestroyedActivityObserver(X2CBaseInflate inflate, int hash) {
    this.inflate = inflate;
    this.activityHash = hash;
  }
  @Override
  public final void onChanged(Object o) {
    // Each emitted value is cast to Reference. A cleared reference or another activity's hash
    // leaves the caches as they are, and the cacheCleared check skips a repeat clear.
    Reference ref = (Reference) o;
    if (!this.inflate.cacheCleared && ref.get() != null
        && ref.get().hashCode() == this.activityHash) {
      this.inflate.clearCaches();
    }
  }
}
