package app.feed;

/**
 * Flag state whose value is given by the caller instead of a fixed shared instance.
 */
public final class BooleanFlag2 extends ContactStateWithFlag {
   public BooleanFlag2(boolean flag) {
      super(flag);
   }
}
