package app.feed;

/**
 * Carries the failure. It has code 2, the same as EmptyState, so tell the two apart by type.
 */
public final class ProfileTabTypeItem extends BaseCode {
   public final DataException error;

   public ProfileTabTypeItem(DataException error) {
      super(2, (byte) 0);
      this.error = error;
   }
}
