/*
 * Stack action built by showOrRemoveFragment. With show true it calls hideFragmentThen(tag, null)
 * for each tag in order; with show false it calls showFragment for each tag. An empty tag array
 * does nothing.
 */
package app.feed;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HideFragmentsAction extends LambdaBase implements Function1 {
   public String[] tags;
   public boolean show;

   public HideFragmentsAction(boolean show, String[] tags) {
      super(1);
      this.show = show;
      this.tags = tags;
   }

   @Override
   public final Object invoke(Object param) {
      // The argument must be an ActionBuilder; any other type fails the cast with
      // ClassCastException.
      ActionBuilder operations = (ActionBuilder)param;
      boolean showTags = this.show;
      int index = 0;
      String[] tagArray;
      if (showTags) {
         tagArray = this.tags;

         for(int length = tagArray.length; index < length; ++index) {
            operations.hideFragmentThen(tagArray[index], null);
         }
      } else {
         tagArray = this.tags;

         for(int length = tagArray.length; index < length; ++index) {
            operations.showFragment(tagArray[index]);
         }
      }

      return Unit.INSTANCE;
   }
}
