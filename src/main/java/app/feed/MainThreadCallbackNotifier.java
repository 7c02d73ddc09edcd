/*
 * Moves download progress events onto the main thread through one Handler bound to the main
 * looper. Start and progress post a runnable that carries the value with variant 1; finish posts
 * variant 40. The option flags and the cancel listener are stored as given in final fields.
 */
package app.feed;

import Y.ARunnableS0S0101000_1;
import Y.ARunnableS2S0100000_1;

import android.os.Handler;
import android.os.Looper;

public final class MainThreadCallbackNotifier implements DownloadProgressListener {
   public final boolean dismissible;
   public final boolean blocking;
   public final CancelViewListener cancelListener;
   public final boolean silent;
   public final Handler mainHandler;
   public ProgressAlertDialog listener;

   public MainThreadCallbackNotifier(boolean dismissible) {
      // Single-flag form: not blocking, no cancel listener, not silent.
      this(dismissible, false, null, false);
   }

   public MainThreadCallbackNotifier(boolean dismissible, boolean blocking, CancelViewListener cancelListener, boolean silent) {
      this.dismissible = dismissible;
      this.blocking = blocking;
      this.cancelListener = cancelListener;
      this.silent = silent;
      Looper mainLooper = Looper.getMainLooper();
      this.mainHandler = new Handler(mainLooper);
   }

   /** A new download starts from 0. */
   @Override
   public final void onStart() {
      onProgress(0);
   }

   @Override
   public final void onProgress(int progress) {
      this.mainHandler.post(new ARunnableS0S0101000_1(this, progress, 1));
   }

   @Override
   public final void onFinished() {
      this.mainHandler.post(new ARunnableS2S0100000_1(this, 40));
   }
}
