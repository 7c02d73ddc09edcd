/*
 * After each text edit, passes the new text to every item in the holder so that each can update
 * its own visibility; the before and during callbacks do nothing.
 */
package app.feed;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.Iterator;

public final class ValidatingTextWatcher implements TextWatcher {
  public FieldHolder holder;

  public ValidatingTextWatcher(FieldHolder fieldHolder) {
    this.holder = fieldHolder;
  }

  @Override
  public final void afterTextChanged(Editable editable) {
    // Items are visited in the list's iteration order, and all of them receive the same Editable;
    // the visibility each one returns is discarded here.
    Iterator<FieldItem> iterator = this.holder.items.iterator();

    while (iterator.hasNext()) {
      iterator.next().
              updateVisibility(editable);
    }
  }

  @Override
  public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public final void onTextChanged(CharSequence s, int start, int before, int count) {
  }
}
