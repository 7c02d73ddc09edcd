/*
 * Popup queue that pauses the popup timer while popups are shown. It restarts the timer once the
 * queue empties, provided a popup type is still set. Each popup's host also observes its lifecycle
 * while it is queued.
 */
package app.feed;

import androidx.lifecycle.Lifecycle;
import java.util.ArrayList;
import java.util.List;

public final class TaskListTracker implements PopupQueue {
  public final List<PopupItem> items = new ArrayList();

  @Override
  public final List<PopupItem> getPopups() {
    return this.items;
  }

  @Override
  public final void onPopupAdded(PopupItem popupItem) {
    // Every add stops the timer, whatever the queue held before.
    PopupTimer.stopTimer();
    Lifecycle lifecycle = popupItem.popup.getLifecycle();
    if (lifecycle != null) lifecycle.addObserver(popupItem.getHost());
  }

  @Override
  public final void onPopupRemoved(PopupItem popupItem) {
    Lifecycle lifecycle = popupItem.popup.getLifecycle();
    if (lifecycle != null) lifecycle.removeObserver(popupItem.getHost());
    // The emptiness check assumes the caller already removed the item from the list. If not, the
    // timer never restarts from the last removal.
    if (this.items.isEmpty()
        && PopupTimer.currentType
            != PopupType.NONE) {
      PopupTimer.startTimer();
      // The start time is reset to 0 after the timer restarts.
      PopupTimer.startTime = 0L;
    }
  }
}
