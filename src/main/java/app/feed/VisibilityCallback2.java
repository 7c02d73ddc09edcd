package app.feed;

public interface VisibilityCallback2 {
   /**
    * PriorityCallbackQueue calls onShow when a callback becomes active and onHide when it is
    * displaced or cancelled.
    */
   void onShow();

   void onHide();
}
