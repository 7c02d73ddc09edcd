package app.feed;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class ViewClickFunctionItem extends ClickItem {

   public Function1 function;


   public ViewClickFunctionItem(int start, int end, Function1 function) {
      super(start, end);
      this.function = function;
   }

   /**
    * Passes the clicked view to the function; a null function throws here.
    */
   @Override
   public final void onClick(View view) {
      this.function.invoke(view);
   }
}
