package app.feed;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The age confirmation pop-up of the age edit flow: the pop-up type its events report, the host
 * whose tracking parameters the events carry, and what confirming runs.
 */
public final class AgeGateDialogState {

    /** The page that shows the pop-up. */
    public interface Host {
        Map<String, ?> getTrackParams();
    }

    public final int popupType;
    public final Host host;
    public final Function0<Unit> onConfirm;

    public AgeGateDialogState(int popupType, Host host, Function0<Unit> onConfirm) {
        this.popupType = popupType;
        this.host = host;
        this.onConfirm = onConfirm;
    }
}
