/*
 * Single shared holder of a lock object and a LinkedList queue of pending preload items, which
 * starts empty.
 */
package app.feed;

import android.util.LruCache;

import java.util.LinkedList;

public final class PreloadQueueHolder {
   public static final PreloadQueueHolder INSTANCE = new PreloadQueueHolder();
   public Object lock = new Object();
   public LinkedList<PreloadItem> pendingQueue;

   public PreloadQueueHolder() {
      new LruCache<>(100);
      pendingQueue = new LinkedList<>();
   }
}
