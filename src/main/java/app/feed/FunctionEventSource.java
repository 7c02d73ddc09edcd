/*
 * Popup contract whose subscription, event dispatch and lifecycle lookup all default to
 * `PopupHelper`, passing this popup as the target.
 */
package app.feed;

import androidx.lifecycle.Lifecycle;

public interface FunctionEventSource extends Popup {
  @Override
  PopupScheduleConfig getConfig();

  default void subscribe(PopupEventListener popupListener) {
    PopupHelper.setListener(this, popupListener);
  }

  @Override
  default void onEvent(PopupEvent event) {
    PopupHelper.dispatchEvent(this, event);
  }

  @Override
  default Lifecycle getLifecycle() {
    return PopupHelper.getLifecycle(this);
  }
}
