/*
 * Fans card show and hide events out to every listener the PushManager holds, in the order its
 * listeners collection iterates. The collection is read on each call, so listeners added later are
 * included.
 */
package app.feed;

import java.util.Iterator;

public final class PushCardCompositeListener implements CardListener {
  public PushManager listenerSet;

  public PushCardCompositeListener(PushManager manager) {
    this.listenerSet = manager;
  }

  @Override
  public final void onShow() {
    Iterator it = listenerSet.listeners.iterator();
    while (it.hasNext()) {
      ((CardVisibilityListener) it.next()).onShow();
    }
  }

  @Override
  public final void onHide() {
    Iterator it = listenerSet.listeners.iterator();
    while (it.hasNext()) {
      ((CardVisibilityListener) it.next()).onHide();
    }
  }
}
