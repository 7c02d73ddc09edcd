/*
 * Maps RecordPhase ordinals to case numbers: IDLE is 1, START is 2, STOP is 3 and STOPPED is 4.
 * Every other phase keeps the default 0.
 */
package app.feed;

public final class RecordStateSwitchMap {
	public static final int[] $SwitchMap$app$feed$RecordPhase = new int[RecordPhase.values().length];

	static {
		$SwitchMap$app$feed$RecordPhase[RecordPhase.IDLE.ordinal()] = 1;
		$SwitchMap$app$feed$RecordPhase[RecordPhase.START.ordinal()] = 2;
		$SwitchMap$app$feed$RecordPhase[RecordPhase.STOP.ordinal()] = 3;
		$SwitchMap$app$feed$RecordPhase[RecordPhase.STOPPED.ordinal()] = 4;
	}
}
