/*
 * Static tables that turn enum constants into small case numbers for switch statements. Each array
 * is indexed by a constant's ordinal and holds a 1-based case number. There are six ContainerKind
 * tables: four map LYNX, WEB and SDUI to 1, 2 and 3, and two also map UNKNOWN to 4. One ThemeMode
 * table maps only DARK, and the LoadResult table is sized and indexed by LoadStatus. Any constant
 * without an assignment reads 0, the default value of a Java int array.
 */
package app.feed;

public final class SwitchMapHolder {
    /**
     * Only this table is created inline; the others are allocated in the static block, each sized
     * to its enum's constant count.
     */
    public static final int[] $SwitchMap$app$feed$ContainerKind = new int[ContainerKind.values().length];
    public static final int[] $SwitchMap$app$feed$ContainerKind$;
    public static final int[] $SwitchMap$app$feed$ContainerKind$$;
    public static final int[] $SwitchMap$app$feed$ContainerKind$$$;
    public static final int[] $SwitchMap$app$feed$ContainerKind$$$$;
    public static final int[] $SwitchMap$app$feed$ThemeMode;
    public static final int[] $SwitchMap$app$feed$LoadResult;
    public static final int[] $SwitchMap$app$feed$ContainerKind$$$$$;

    static {
        // Indexing by ordinal() keeps each case number tied to its constant even if the enum's
        // declaration order changes.
        $SwitchMap$app$feed$ContainerKind[ContainerKind.LYNX.ordinal()] = 1;
        $SwitchMap$app$feed$ContainerKind[ContainerKind.WEB.ordinal()] = 2;
        $SwitchMap$app$feed$ContainerKind[ContainerKind.SDUI.ordinal()] = 3;
        $SwitchMap$app$feed$ContainerKind$ = new int[ContainerKind.values().length];
        $SwitchMap$app$feed$ContainerKind$[ContainerKind.LYNX.ordinal()] = 1;
        $SwitchMap$app$feed$ContainerKind$[ContainerKind.WEB.ordinal()] = 2;
        $SwitchMap$app$feed$ContainerKind$[ContainerKind.SDUI.ordinal()] = 3;
        $SwitchMap$app$feed$ContainerKind$$ = new int[ContainerKind.values().length];
        $SwitchMap$app$feed$ContainerKind$$[ContainerKind.LYNX.ordinal()] = 1;
        $SwitchMap$app$feed$ContainerKind$$[ContainerKind.WEB.ordinal()] = 2;
        $SwitchMap$app$feed$ContainerKind$$[ContainerKind.SDUI.ordinal()] = 3;
        $SwitchMap$app$feed$ContainerKind$$$ = new int[ContainerKind.values().length];
        $SwitchMap$app$feed$ContainerKind$$$[ContainerKind.LYNX.ordinal()] = 1;
        $SwitchMap$app$feed$ContainerKind$$$[ContainerKind.WEB.ordinal()] = 2;
        $SwitchMap$app$feed$ContainerKind$$$[ContainerKind.SDUI.ordinal()] = 3;
        // UNKNOWN appears only in this table and the next one; in the other ContainerKind tables
        // it reads 0.
        $SwitchMap$app$feed$ContainerKind$$$[ContainerKind.UNKNOWN.ordinal()] = 4;
        $SwitchMap$app$feed$ContainerKind$$$$ = new int[ContainerKind.values().length];
        $SwitchMap$app$feed$ContainerKind$$$$[ContainerKind.LYNX.ordinal()] = 1;
        $SwitchMap$app$feed$ContainerKind$$$$[ContainerKind.WEB.ordinal()] = 2;
        $SwitchMap$app$feed$ContainerKind$$$$[ContainerKind.SDUI.ordinal()] = 3;
        $SwitchMap$app$feed$ContainerKind$$$$[ContainerKind.UNKNOWN.ordinal()] = 4;
        $SwitchMap$app$feed$ThemeMode = new int[ThemeMode.values().length];
        $SwitchMap$app$feed$ThemeMode[ThemeMode.DARK.ordinal()] = 1;
        // This table is indexed by LoadStatus ordinals: SUCCESS gives 1, FAIL gives 2, and any
        // other constant gives 0.
        $SwitchMap$app$feed$LoadResult = new int[LoadStatus.values().length];
        $SwitchMap$app$feed$LoadResult[LoadStatus.SUCCESS.ordinal()] = 1;
        $SwitchMap$app$feed$LoadResult[LoadStatus.FAIL.ordinal()] = 2;
        $SwitchMap$app$feed$ContainerKind$$$$$ = new int[ContainerKind.values().length];
        $SwitchMap$app$feed$ContainerKind$$$$$[ContainerKind.LYNX.ordinal()] = 1;
        $SwitchMap$app$feed$ContainerKind$$$$$[ContainerKind.WEB.ordinal()] = 2;
        $SwitchMap$app$feed$ContainerKind$$$$$[ContainerKind.SDUI.ordinal()] = 3;
    }
}
