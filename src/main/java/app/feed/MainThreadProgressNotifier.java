/*
 * A progress listener without options. Start and progress post a runnable carrying the value to
 * the main looper. Finish goes through postFinish, which callers can also invoke directly to post
 * the completion runnable.
 */
package app.feed;

import Y.ARunnableS0S0101000_1;
import Y.ARunnableS2S0100000_1;

import android.os.Handler;
import android.os.Looper;

public final class MainThreadProgressNotifier implements DownloadProgressListener {
   public final Handler mainHandler;
   public ProgressAlertDialog listener;

   public MainThreadProgressNotifier() {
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
      this.mainHandler.post(new ARunnableS0S0101000_1(this, progress, 2));
   }

   @Override
   public final void onFinished() {
      this.postFinish();
   }

   public final void postFinish() {
      this.mainHandler.post(new ARunnableS2S0100000_1(this, 41));
   }
}
