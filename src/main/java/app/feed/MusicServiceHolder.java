/*
 * Holds the single MusicSelector implementation and a shared atomic counter starting at zero, both
 * created when the class loads.
 */
package app.feed;

import com.ss.android.ugc.aweme.creativetool.music.MusicImpl;

import java.util.concurrent.atomic.AtomicInteger;

public final class MusicServiceHolder {
   public static final MusicSelector service = new MusicImpl();
   public static final AtomicInteger counter;

   static {
      counter = new AtomicInteger(0);
   }
}
