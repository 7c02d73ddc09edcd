package app.feed;

public final class EmptyState extends BaseCode {
   /**
    * Code 2, the same as ErrorState. Distinguish the two by type.
    */
   public static final EmptyState INSTANCE = new EmptyState();

   public EmptyState() {
      super(2, (byte) 0);
   }
}
