/*
 * A thin AlbumImageView subclass whose three constructors pass their arguments to the parent and
 * then call init, an empty hook that subclasses can override. The three-argument form passes 0 to
 * the parent whatever style byte it is given.
 */
package app.feed;

import android.content.Context;
import android.util.AttributeSet;

public class AnchorIconView extends AlbumImageView {
   public AnchorIconView(Context context) {
      super(context);
      this.init();
   }

   public AnchorIconView(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.init();
   }

   public AnchorIconView(Context context, AttributeSet attrs, byte style) {
      super(context, attrs, 0);
      this.init();
   }

   public void init() {
   }
}
