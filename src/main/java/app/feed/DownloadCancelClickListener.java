/*
 * A stateless shared listener. A click on the cancel view resets VideoDownloader's download state.
 */
package app.feed;

public final class DownloadCancelClickListener implements CancelViewListener {
   public static final DownloadCancelClickListener INSTANCE = new DownloadCancelClickListener();

   @Override
   public final void onCancelViewClicked() {
      VideoDownloader.resetDownloadState();
   }
}
