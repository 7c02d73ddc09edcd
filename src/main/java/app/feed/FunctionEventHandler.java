/*
 * Adapter that turns a Kotlin function into a popup event listener.
 */
package app.feed;

import kotlin.jvm.functions.Function1;

public final class FunctionEventHandler implements PopupEventListener {
  public Function1 callback;

  public FunctionEventHandler(Function1 function1) {
    this.callback = function1;
  }

  @Override
  public final void onEvent(PopupEvent popupEvent) {
    // The function receives each event directly. Its return value is ignored.
    Function1 function1 = this.callback;
    function1.invoke(popupEvent);
  }
}
