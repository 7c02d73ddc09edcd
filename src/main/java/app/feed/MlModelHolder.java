/*
 * Singleton that loads the speed model once, when the class is first used, and keeps it in a
 * field.
 */
package app.feed;

import com.ss.android.ugc.aweme.video.simkit.ttlite.MLModel;

public final class MlModelHolder {
   public static MlModelHolder INSTANCE = new MlModelHolder();
   public MLModel model;

   public MlModelHolder() {
      this.model = SpeedMlModelHolder.loadSpeedModel();
   }
}
