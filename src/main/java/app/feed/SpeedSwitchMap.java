/*
 * Maps each RecordSpeed ordinal to a case number, 1 for EPIC through 5 for LAPSE, for use in
 * switch statements.
 */
package app.feed;

public final class SpeedSwitchMap {

    public static final int[] $SwitchMap$app$feed$RecordSpeed;

    static {
        // Sized by values().length so every constant has a slot; any constant not listed stays 0,
        // which no case matches.
        int[] mapping = new int[RecordSpeed.values().length];
        mapping[RecordSpeed.EPIC.ordinal()] = 1;
        mapping[RecordSpeed.SLOW.ordinal()] = 2;
        mapping[RecordSpeed.NORMAL.ordinal()] = 3;
        mapping[RecordSpeed.FAST.ordinal()] = 4;
        mapping[RecordSpeed.LAPSE.ordinal()] = 5;
        $SwitchMap$app$feed$RecordSpeed = mapping;
    }
}
