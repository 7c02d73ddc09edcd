/*
 * Ordinal-indexed PageType table giving Shared 1, Privacy 2 and Page 3; unlisted ordinals read as
 * 0.
 */
package app.feed;

public final class ScopeMapQ {
 public static final int[] $SwitchMap$app$feed$ScopeType = new int[PageType.values().length];

 static {
   $SwitchMap$app$feed$ScopeType[PageType.Shared.ordinal()] = 1;
   $SwitchMap$app$feed$ScopeType[PageType.Privacy.ordinal()] = 2;
   $SwitchMap$app$feed$ScopeType[PageType.Page.ordinal()] = 3;
 }
}
