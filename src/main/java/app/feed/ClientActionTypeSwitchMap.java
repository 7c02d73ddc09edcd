/*
 * Ordinal lookup tables for switching on ClientActionType: each array is indexed by a constant's
 * ordinal and holds that constant's case number. The first array numbers all five listed actions 1
 * to 5; the other two number only SHOW (1) and ENTER (2).
 */
package app.feed;

// ClientActionType 在 switch 中使用的序号映射表
public final class ClientActionTypeSwitchMap {
   public static final int[] $SwitchMap$app$feed$ClientActionType = new int[ClientActionType.values().length];
   public static final int[] $SwitchMap$app$feed$ClientActionType$;
   public static final int[] $SwitchMap$app$feed$ClientActionType$$;

   static {
      $SwitchMap$app$feed$ClientActionType[ClientActionType.ACTION_TYPE_SHOW.ordinal()] = 1;
      $SwitchMap$app$feed$ClientActionType[ClientActionType.ACTION_TYPE_ENTER.ordinal()] = 2;
      $SwitchMap$app$feed$ClientActionType[ClientActionType.ACTION_TYPE_DISMISS.ordinal()] = 3;
      $SwitchMap$app$feed$ClientActionType[ClientActionType.ACTION_TYPE_TIMEOUT_DIMISS.ordinal()] = 4;
      $SwitchMap$app$feed$ClientActionType[ClientActionType.ACTION_TYPE_CLOSE.ordinal()] = 5;
      // Constants not set here stay 0, so a switch reading this table sends dismiss, timeout and
      // close to its default branch; for example ACTION_TYPE_CLOSE reads 0 here but 5 in the first
      // table.
      $SwitchMap$app$feed$ClientActionType$ = new int[ClientActionType.values().length];
      $SwitchMap$app$feed$ClientActionType$[ClientActionType.ACTION_TYPE_SHOW.ordinal()] = 1;
      $SwitchMap$app$feed$ClientActionType$[ClientActionType.ACTION_TYPE_ENTER.ordinal()] = 2;
      $SwitchMap$app$feed$ClientActionType$$ = new int[ClientActionType.values().length];
      $SwitchMap$app$feed$ClientActionType$$[ClientActionType.ACTION_TYPE_SHOW.ordinal()] = 1;
      $SwitchMap$app$feed$ClientActionType$$[ClientActionType.ACTION_TYPE_ENTER.ordinal()] = 2;
   }
}
