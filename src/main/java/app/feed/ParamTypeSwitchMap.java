/*
 * Maps each ValueType ordinal to a case number from 1 to 6 for switch statements, String through
 * Number in order. Any ValueType not listed keeps 0.
 */
package app.feed;

public final class ParamTypeSwitchMap {
    public static final int[] $SwitchMap$app$feed$ValueType = new int[ValueType.values().length];

    static {
        $SwitchMap$app$feed$ValueType[ValueType.String.ordinal()] = 1;
        $SwitchMap$app$feed$ValueType[ValueType.Int.ordinal()] = 2;
        $SwitchMap$app$feed$ValueType[ValueType.Map.ordinal()] = 3;
        $SwitchMap$app$feed$ValueType[ValueType.Array.ordinal()] = 4;
        $SwitchMap$app$feed$ValueType[ValueType.Boolean.ordinal()] = 5;
        $SwitchMap$app$feed$ValueType[ValueType.Number.ordinal()] = 6;
    }
}
