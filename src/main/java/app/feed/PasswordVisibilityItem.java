/*
 * An image button accessory that switches between two states on each action and swaps its drawable
 * to match. It starts CLOSED and ignores text changes.
 */
package app.feed;

import android.content.Context;
import android.text.Editable;
import android.view.View;

import com.zhiliaoapp.musically.tg.R;

public final class PasswordVisibilityItem extends FieldItem {
  public final Context context;

  public int state;

  public final ImageButtonView imageView;

  /**
   * Reads VisibilityStateMapping.cases at index i - 1, so states start at 1. Mapped case 1 and
   * case 2 each give a drawable, and any other case throws IllegalFeedTypeException.
   */
  public static int changeStateDrawable(int i) {

    // Maps the visibility state to its switch case
    switch (VisibilityStateMapping.cases[i - 1]) {

      case 1: {
        return R.drawable.a69;
      }

      case 2: {
        return R.drawable.a6_;
      }

      default: {
        throw new IllegalFeedTypeException();
      }
    }
  }

  @Override
  public final int onAction() {
    // Any state other than OPENED becomes OPENED, so repeated actions alternate between just these
    // two values.
    if (this.state == VisibilityState.OPENED) {
      this.state = VisibilityState.CLOSED;
    } else {
      this.state = VisibilityState.OPENED;
    }

    this.imageView.setImageResource(changeStateDrawable(this.state));
    // requestLayout makes the view measure again, in case the new drawable has a different size.
    this.imageView.requestLayout();

    // Always returns 0, whatever the new state.
    return 0;
  }

  @Override
  public final int updateVisibility(Editable editable) {
    return 0;
  }

  @Override
  public final View getView() {
    return this.imageView;
  }

  public PasswordVisibilityItem(Context Pcontext, int Pi) {

    super(Pi, (byte) 0);

    this.context = Pcontext;
    ImageButtonView imageButtonView = new ImageButtonView(Pcontext);
    imageButtonView.setLayoutParams(
            createLayoutParams(imageButtonView.getContext()));
    this.imageView = imageButtonView;
    // The state must be set before the first changeStateDrawable call, because the int default of
    // 0 would index cases at -1.
    this.state = VisibilityState.CLOSED;
    this.imageView.setImageResource(changeStateDrawable(this.state));
    this.imageView.requestLayout();
  }
}
