package app.feed;

public final class SaveAccountContinuation<TTaskResult, TContinuationResult> implements TaskContinuation {

   public boolean enabled;


   public SaveAccountContinuation(boolean enabled) {
      this.enabled = enabled;
   }

   /**
    * Passes the flag given at construction to saveAccountIfNeeded and returns null.
    */
   @Override
   public final Object then(TaskExecutor task) {
      SaveLoginManager.INSTANCE.saveAccountIfNeeded(this.enabled);
      return null;
   }
}
