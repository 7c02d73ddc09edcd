package app.feed;

public interface PriorityQueueVisibilityCallback {
   /**
    * PriorityCallbackQueue calls onShow when a callback becomes active and onHide when it is
    * displaced or cancelled.
    */
   void onShow();

   void onHide();
}
