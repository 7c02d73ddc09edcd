/*
 * Maps each ValueType ordinal to a case number for switch statements: Array 1, Map 2, String 3,
 * Number 4, Int 5, Boolean 6, and 0 for any other constant. Each store has its own try, so a
 * constant missing from ValueType at runtime (NoSuchFieldError) leaves only its slot at 0 and the
 * others still fill.
 */
package app.feed;

public final class TypeSwitchMap {
    public static final int[] $SwitchMap$app$feed$ValueType;

    static {
        // Sized from the live enum, so every ordinal has a slot that defaults to 0.
        int[] ordinals = new int[ValueType.values().length];
        try {
            ordinals[ValueType.Array.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[ValueType.Map.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[ValueType.String.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[ValueType.Number.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[ValueType.Int.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[ValueType.Boolean.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$feed$ValueType = ordinals;
    }
}
