package app.feed;

/**
 * Process-wide SharedTransferState, created once at class load.
 */
public final class SharedConfigHolder2 {
   public static final SharedTransferState INSTANCE = new SharedTransferState((byte)0);
}
