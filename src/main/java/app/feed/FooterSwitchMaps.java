/*
 * Four tables map a FooterState ordinal to a case number, each sized by values().length so every
 * state has a slot. States left unset stay 0, which selects a switch's default branch. The first
 * table covers loading, no-more and error as 1 to 3. The second covers the two filtered states,
 * and the last two hold only FOOTER_LOADING.
 */
package app.feed;

// Ordinal lookup tables used by switches over FooterState.
public final class FooterSwitchMaps {
	public static final int[] $SwitchMap$app$feed$FooterState = new int[FooterState.values().length];
	public static final int[] $SwitchMap$app$feed$FooterState$;
	public static final int[] $SwitchMap$app$feed$FooterState$$;
	public static final int[] $SwitchMap$app$feed$FooterState$$$;

	static {
		$SwitchMap$app$feed$FooterState[FooterState.FOOTER_LOADING.ordinal()] = 1;
		$SwitchMap$app$feed$FooterState[FooterState.FOOTER_NO_MORE.ordinal()] = 2;
		$SwitchMap$app$feed$FooterState[FooterState.FOOTER_ERROR.ordinal()] = 3;
		$SwitchMap$app$feed$FooterState$ = new int[FooterState.values().length];
		$SwitchMap$app$feed$FooterState$[FooterState.FOOTER_FILTERED_FP.ordinal()] = 1;
		$SwitchMap$app$feed$FooterState$[FooterState.FOOTER_FILTERED_SELF.ordinal()] = 2;
		$SwitchMap$app$feed$FooterState$$ = new int[FooterState.values().length];
		$SwitchMap$app$feed$FooterState$$[FooterState.FOOTER_LOADING.ordinal()] = 1;
		$SwitchMap$app$feed$FooterState$$$ = new int[FooterState.values().length];
		$SwitchMap$app$feed$FooterState$$$[FooterState.FOOTER_LOADING.ordinal()] = 1;
	}
}
