/*
 * Holds one shared SharedTransferState, built at class load with the argument 0.
 */
package app.feed;

public final class SharedTransferStateHolder {
   public static final SharedTransferState INSTANCE = new SharedTransferState((byte)0);
}
