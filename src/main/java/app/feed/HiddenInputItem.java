/*
 * A field accessory view that starts hidden and is shown only while the watched text is non-empty;
 * each method returns the visibility it has just applied to the view.
 */
package app.feed;

import android.content.Context;
import android.text.Editable;
import android.view.View;

public final class HiddenInputItem extends FieldItem {
  public final Context context;
  public final HiddenFieldView view;

  public HiddenInputItem(Context Acontext, int i) {
    super(i, (byte) 0);

    this.context = Acontext;
    HiddenFieldView hiddenFieldView = new HiddenFieldView(Acontext, (byte) 0);

    hiddenFieldView.setLayoutParams(
            createLayoutParams(hiddenFieldView.getContext()));
    hiddenFieldView.setVisibility(View.GONE);

    this.view = hiddenFieldView;
  }

  @Override
  public final int onAction() {
    // Only hides the view and reports GONE; the text itself is left untouched.
    this.view.setVisibility(View.GONE);
    return View.GONE;
  }

  @Override
  public final int updateVisibility(Editable editable) {
    boolean z = true;
    // Null and empty text both hide the view, e.g. typing one character makes it VISIBLE and
    // deleting it hides it again.
    if (editable != null && editable.length() != 0) {
      z = false;
    }
    this.view.setVisibility(z ? View.GONE : View.VISIBLE);
    return z ? View.GONE : View.VISIBLE;
  }

  @Override
  public final View getView() {
    return this.view;
  }
}
