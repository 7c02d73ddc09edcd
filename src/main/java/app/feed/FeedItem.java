package app.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Base feed item with tag and show callback
public abstract class FeedItem {

   public final String tag;

   /**
    * For example, tag "x" gives "show_x"; a null tag gives "show_null".
    */
   public final String getShowTag() {
      return "show_" + tag;
   }

   public Function0<Unit> onShow;

   public int position;

   public FeedItem(String str, Function0<Unit> function0) {
      this.tag = str;
      this.onShow = function0;
   }
}
