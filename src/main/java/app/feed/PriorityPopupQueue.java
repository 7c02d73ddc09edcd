/*
 * Popup queue kept in priority order. Each added popup gets a timeout message and a lifecycle
 * observer, and removal takes both away again.
 */
package app.feed;

import androidx.lifecycle.Lifecycle;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

public final class PriorityPopupQueue implements PopupQueue {
  /**
   * The list is shared through `getPopups`. Callers change its contents, and these hooks only
   * react.
   */
  public final List<PopupItem> items = new ArrayList();

  @Override
  public final List<PopupItem> getPopups() {
    return this.items;
  }

  @Override
  public final void onPopupAdded(PopupItem popupItem) {
    // The whole list is re-sorted with the priority comparator on every add.
    ListSorter.sort(
        this.items,
        PopupPriorityComparator.INSTANCE);
    // The timeout message uses what=1 with the popup item as obj. Removal can then cancel just
    // this item's timeout and leave other popups' timeouts alone.
    Message message =
        PopupTimeoutHandlerHolder.handler.obtainMessage(1, popupItem);
    PopupTimeoutHandlerHolder.handler.sendMessageDelayed(message, popupItem.config.timeoutMillis);
    Lifecycle lifecycle = popupItem.popup.getLifecycle();
    // Popups without a lifecycle get no observer.
    if (lifecycle != null) lifecycle.addObserver(popupItem.getHost());
  }

  @Override
  public final void onPopupRemoved(PopupItem popupItem) {
    // This matches messages by both what and obj, so only this item's pending timeout is
    // cancelled.
    PopupTimeoutHandlerHolder.handler.removeMessages(1, popupItem);
    PopupTimeoutHandlerHolder.handler.hasMessages(1, popupItem);
    Lifecycle lifecycle = popupItem.popup.getLifecycle();
    if (lifecycle != null) lifecycle.removeObserver(popupItem.getHost());
  }
}
