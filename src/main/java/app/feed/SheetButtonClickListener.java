/*
 * Forwards an action-button click to the sheet's callback, along with its SheetButton. It then
 * applies DismissAction to the parent sheet, but only when that button's dismissOnClick is set.
 */
package app.feed;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class SheetButtonClickListener implements android.view.View.OnClickListener {
  public Function1 onClick;
  public SheetButton item;
  public SheetFragment sheet;

  public SheetButtonClickListener(SheetFragment sheet, Function1 onClick, SheetButton item) {
    this.sheet = sheet;
    this.onClick = onClick;
    this.item = item;
  }

  @Override
  public final void onClick(View v) {
    onClick.invoke(item);
    if (item.dismissOnClick) {
      SheetCallbacks.applyToParentSheet(sheet, DismissAction.INSTANCE);
    }
  }
}
