/*
 * Shared singleton BaseCode constructed with the values 0 and (byte) 0.
 */
package app.feed;

public final class DefaultTrackState extends BaseCode {
   public static final DefaultTrackState INSTANCE = new DefaultTrackState();

   public DefaultTrackState() {
      super(0, (byte) 0);
   }
}
