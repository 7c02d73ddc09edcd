/*
 * Maps each EditStatus value minus one to a case number; unlisted slots stay 0.
 */
package app.feed;

public final class DownloadStatusMap {
  public static final int[] ordinalMap;

  static {
    ordinalMap = new int[EditStatus.values().length];
    ordinalMap[EditStatus.ON_SUCCESS - 1] = 1;
    ordinalMap[EditStatus.ON_FAILURE  - 1] = 2;
    ordinalMap[EditStatus.ON_CANCEL - 1 ] = 3;
  }
}
