package app.feed;

/**
 * Maps each ScopeType ordinal to case numbers 1 to 3; any other ordinal stays 0.
 */
public final class ScopeMapQ {
 public static final int[] $SwitchMap$app$feed$ScopeType = new int[ScopeType.values().length];

 static {
   $SwitchMap$app$feed$ScopeType[ScopeType.Shared.ordinal()] = 1;
   $SwitchMap$app$feed$ScopeType[ScopeType.Privacy.ordinal()] = 2;
   $SwitchMap$app$feed$ScopeType[ScopeType.Page.ordinal()] = 3;
 }
}
