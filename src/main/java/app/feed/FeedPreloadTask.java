/*
 * Waits briefly for data gathered elsewhere and hands it to the video preloader for the first item
 * of a feed list. The four ObjectRef holders are shared with other code and hold a CountDownLatch,
 * an int array whose first element is a byte count, a byte buffer and a PendingIdList.
 * ServiceHolder.instance.feedLoadMillis records the outcome: -2 when preconditions fail, -1 after
 * waiting with no bytes, and otherwise the milliseconds from the start of the wait to the end of
 * the preload call.
 */
package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.main.homepage.fragment.data.model.FeedItemList;
import com.ss.android.ugc.aweme.simkit.SimKitServiceLocator;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FeedPreloadTask extends LambdaBase implements Function0 {

   public ObjectRef latchHolder;
   public ObjectRef sizeHolder;
   public ObjectRef bytesHolder;
   public ObjectRef playerStatsHolder;
   public FeedItemList feedItemList;

   public FeedPreloadTask(ObjectRef latchHolder, ObjectRef sizeHolder, ObjectRef bytesHolder, ObjectRef playerStatsHolder, FeedItemList feedItemList) {
      super(0);
      this.latchHolder = latchHolder;
      this.sizeHolder = sizeHolder;
      this.bytesHolder = bytesHolder;
      this.playerStatsHolder = playerStatsHolder;
      this.feedItemList = feedItemList;
   }

   @Override
   public final Object invoke() {
      try {
         ServiceHolder.instance.feedLoadMillis = -2L;
         // All holders must be set, the list must report more items and contain at least one
         // aweme, and the second id must be positive; fewer than two ids skips the wait.
         if (this.latchHolder.element != null && this.sizeHolder.element != null && this.bytesHolder.element != null && ((PendingIdList)this.playerStatsHolder.element).hasMore && this.feedItemList.getAwemeList().size() > 0 && ((PendingIdList)this.playerStatsHolder.element).ids.size() > 1 && ((Number)((PendingIdList)this.playerStatsHolder.element).ids.get(1)).intValue() > 0) {
            ServiceHolder.instance.feedLoadMillis = -1L;
            long startMillis = System.currentTimeMillis();
            ((CountDownLatch)this.latchHolder.element).await(4L, TimeUnit.SECONDS);
            if (((int[])this.sizeHolder.element)[0] > 0) {
               // Uses the first bitrate of the first aweme. preload receives its url key and full
               // play size, 0, the byte count from sizeHolder and the shared buffer.
               String urlKey = ((Aweme)this.feedItemList.getAwemeList().get(0)).video.bitRate.get(0).getUrlKey();
               long size = ((Aweme)this.feedItemList.getAwemeList().get(0)).video.bitRate.get(0).playAddr.size;
               int length = ((int[])this.sizeHolder.element)[0];
               byte[] bytes = (byte[])this.bytesHolder.element;
               SimKitServiceLocator.getService().getPreloader().preload(urlKey, size, 0L, length, bytes);
               ServiceHolder.instance.feedLoadMillis = System.currentTimeMillis() - startMillis;
            }
         }

         return Unit.INSTANCE;
      } catch (Throwable e) {
         // Any failure, including InterruptedException from await, is rethrown as the same
         // throwable rather than wrapped.
         throw sneakyThrow(e);
      }
   }

   // Rethrows checked exceptions (such as InterruptedException from await) without declaring them
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
