/*
 * Chains photo downloads from banner events on a shared PhotoDownloadHelper. Each show decrements
 * its counter and pending count. While the counter stays positive, both show and dismiss start
 * another download using the seenKeys entry at counter minus one.
 */
package app.feed;

import android.app.Activity;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.Map;

public final class CountdownCallback implements BannerListener {
   public PhotoDownloadHelper task;
   public int index;
   public Aweme aweme;
   public DownloadCallback callback;
   public Map params;
   public Map extras;
   public Activity activity;

   public CountdownCallback(PhotoDownloadHelper task, int index, Aweme aweme, DownloadCallback callback, Map params, Map extras, Activity activity) {
      this.task = task;
      this.index = index;
      this.aweme = aweme;
      this.callback = callback;
      this.params = params;
      this.extras = extras;
      this.activity = activity;
   }

   @Override
   public void onShow() {
      // Decrementing first sets which key is fetched below; for example, a counter of 3 becomes 2,
      // so seenKeys item 1 is downloaded.
      this.task.counter.decrementAndGet();
      PhotoDownloadHelper task = this.task;
      task.pendingCount = task.pendingCount - 1;
      if (this.task.counter.get() > 0) {
         task.download(this.index, this.aweme, CollectionReadUtils.getItem(task.seenKeys, this.task.counter.get() - 1), this.callback, this.params, this.extras, this.activity);
      }
   }

   @Override
   public void onDismiss() {
      if (this.task.counter.get() > 0) {
         PhotoDownloadHelper task = this.task;
         PhotoDownloadHelper task1 = this.task;
         // Unlike onShow, this leaves the counter unchanged and passes pendingCount, not
         // this.index, as the index.
         task.download(task1.pendingCount, this.aweme, CollectionReadUtils.getItem(task1.seenKeys, this.task.counter.get() - 1), this.callback, this.params, this.extras, this.activity);
      }
   }
}
