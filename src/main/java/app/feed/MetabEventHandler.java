/*
 * Tries to show an in-app update for the METAB scene when the reported count reaches the threshold
 * (inclusive) and the change is not silent.
 */
package app.feed;

public final class MetabEventHandler implements UpdateStateListener {
   public int threshold;

   public MetabEventHandler(int threshold) {
      this.threshold = threshold;
   }

   public final void onStateChanged(int metabCount, boolean isSilent) {
      if(metabCount >= this.threshold && !isSilent) {
         InAppUpdateManager.tryShowUpdate(UpdateScene.METAB);
      }

   }
}
