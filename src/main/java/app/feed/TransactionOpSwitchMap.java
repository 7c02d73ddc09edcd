/*
 * Maps each listed FragmentOpCommand ordinal to a case number from 1 to 8. The array is sized to
 * the enum's constant count, and any command not listed keeps 0. For example, OP_HIDE's slot holds
 * 5 and OP_DETACH's holds 8.
 */
package app.feed;

// Ordinal lookup table used by switches over FragmentOpCommand.
public final class TransactionOpSwitchMap {
    public static final int[] $SwitchMap$app$feed$FragmentOperation2 = new int[FragmentOpCommand.values().length];

    static {
        $SwitchMap$app$feed$FragmentOperation2[FragmentOpCommand.OP_ADD.ordinal()] = 1;
        $SwitchMap$app$feed$FragmentOperation2[FragmentOpCommand.OP_REMOVE.ordinal()] = 2;
        $SwitchMap$app$feed$FragmentOperation2[FragmentOpCommand.OP_REMOVE_AFTER_ANIM.ordinal()] = 3;
        $SwitchMap$app$feed$FragmentOperation2[FragmentOpCommand.OP_SHOW.ordinal()] = 4;
        $SwitchMap$app$feed$FragmentOperation2[FragmentOpCommand.OP_HIDE.ordinal()] = 5;
        $SwitchMap$app$feed$FragmentOperation2[FragmentOpCommand.OP_HIDE_WITHOUT_INVISIBLE.ordinal()] = 6;
        $SwitchMap$app$feed$FragmentOperation2[FragmentOpCommand.OP_ATTACH.ordinal()] = 7;
        $SwitchMap$app$feed$FragmentOperation2[FragmentOpCommand.OP_DETACH.ordinal()] = 8;
    }
}
