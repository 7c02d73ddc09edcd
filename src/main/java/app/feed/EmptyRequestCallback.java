package app.feed;

public final class EmptyRequestCallback implements VisibilityCallback2 {
   /**
    * Ignores both show and hide. Use the shared INSTANCE.
    */
   public static final EmptyRequestCallback INSTANCE = new EmptyRequestCallback();

   @Override
   public void onShow() {
   }

   @Override
   public void onHide() {
   }
}
