/*
 * Turns report and share action types into case numbers 1 and 2; any other type stays 0.
 */
package app.feed;

public final class ShareActionTypeSwitchMap {
  public static final int[] $SwitchMap$app$feed$ShareActionType = new int[ShareActionType.values().length];

  static {
    $SwitchMap$app$feed$ShareActionType[ShareActionType.TYPE_REPORT.ordinal()] = 1;
    $SwitchMap$app$feed$ShareActionType[ShareActionType.TYPE_SHARE.ordinal()] = 2;
  }
}
