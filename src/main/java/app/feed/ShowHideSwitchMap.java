package app.feed;

// Ordinal lookup table used by the show/hide switches over FragmentOpCommand.
public final class ShowHideSwitchMap {
    /**
     * Only OP_SHOW and OP_HIDE are mapped. Every other constant keeps 0 and falls to the default
     * branch.
     */
    public static final int[] $SwitchMap$app$feed$FragmentOperation2 = new int[FragmentOpCommand.values().length];

    static {
        $SwitchMap$app$feed$FragmentOperation2[FragmentOpCommand.OP_SHOW.ordinal()] = 1;
        $SwitchMap$app$feed$FragmentOperation2[FragmentOpCommand.OP_HIDE.ordinal()] = 2;
    }
}
