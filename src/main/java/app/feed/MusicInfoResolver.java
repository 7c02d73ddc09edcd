/*
 * Turns an AVMusic into segment info for its local file, either at once or as a task on a thread
 * pool.
 */
package app.feed;

import Y.ACallableS0S1200000_1;

import com.ss.android.ugc.aweme.creativetool.common.model.MusicSegmentInfo;
import com.ss.android.ugc.aweme.creativetool.model.AVMusic;
import com.ss.android.ugc.aweme.creativetool.model.MusicTrimInfo;

public final class MusicInfoResolver {
   public static final TaskExecutor<MusicSegmentInfo> loadSegmentAsync(AVMusic avMusic, MusicTrimInfo trimInfo) {
      if (avMusic == null) {
         // A null music yields the shared empty executor rather than a submitted task, and
         // createSegmentInfo likewise returns null.
         return (TaskExecutor<MusicSegmentInfo>) TaskExecutor.EMPTY;
      }

      // The local path is resolved on the calling thread, before the task is submitted with the
      // music, the trim info and that path.
      String path = MusicPathUtils.getMusicPath(avMusic.musicId);
      return TaskExecutor.submit(new ACallableS0S1200000_1(avMusic, trimInfo, path, 1), ThreadPools.executor(), null);
   }

   public static final MusicSegmentInfo createSegmentInfo(AVMusic avMusic) {
      if (avMusic == null) {
         return null;
      }

      return new MusicSegmentInfo(MusicPathUtils.getMusicPath(avMusic.musicId), avMusic, null, null, 28);
   }
}
