/*
 * Shared click listener whose onClick does nothing.
 */
package app.feed;

import android.view.View;

public final class NoOpClickListenerA implements View.OnClickListener {
  public static final NoOpClickListenerA instance = new NoOpClickListenerA();

  @Override
  public final void onClick(View v) {

  }
}
