package app.feed;

/**
 * Stateless and shared through INSTANCE; a cancel tap resets the global download state.
 */
public final class CancelClickListener2 implements CancelViewListener {
   public static final CancelClickListener2 INSTANCE = new CancelClickListener2();

   @Override
   public final void onCancelViewClicked() {
      VideoDownloader.resetDownloadState();
   }
}
