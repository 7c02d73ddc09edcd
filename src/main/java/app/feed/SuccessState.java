/*
 * Shared singleton BaseCode constructed with the values 1 and (byte) 0.
 */
package app.feed;

public final class SuccessState extends BaseCode {
   public static final SuccessState INSTANCE = new SuccessState();

   public SuccessState() {
      super(1, (byte) 0);
   }
}
