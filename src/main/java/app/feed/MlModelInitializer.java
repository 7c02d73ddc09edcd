/*
 * Constructing an instance loads the speed model and discards the returned model.
 */
package app.feed;

public final class MlModelInitializer {
   public MlModelInitializer() {
      SpeedMlModelHolder.loadSpeedModel();
   }
}
