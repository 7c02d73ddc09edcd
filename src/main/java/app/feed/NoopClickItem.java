package app.feed;

import android.view.View;

/**
 * Click item that ignores clicks; start and end go unchanged to ClickItem.
 */
public final class NoopClickItem extends ClickItem {

   public NoopClickItem(int start, int end) {
      super(start, end);
   }

   @Override
   public final void onClick(View view) {}
}
