/*
 * Dialog key listener that turns one completed back-key press into one call of onBack. It counts
 * presses so that an up with no matching down is ignored.
 */
package app.feed;

import android.content.DialogInterface;
import android.view.KeyEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BackKeyListener implements DialogInterface.OnKeyListener {

    public Function0<Unit> onBack;

    /**
     * Back-key downs not yet matched by an up; kept at zero or above.
     */
    public int downCount;

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        boolean resolved = false;
        if (keyCode == KeyEvent.KEYCODE_BACK && event != null) {
            Integer action = event.getAction();
            if (action != null) {
                if (action == KeyEvent.ACTION_UP) {
                    --downCount;
                    // An up with no earlier down drops the count below zero. For example, count 0
                    // and an up give -1, which resets to 0 and leaves the key unconsumed.
                    if (downCount < 0) {
                        downCount = 0;
                        return false;
                    }

                    onBack.invoke();
                    resolved = true;
                } else if (action == KeyEvent.ACTION_DOWN) {
                    ++downCount;
                    // Downs are never consumed, so only the up triggers onBack.
                    return false;
                }
            }
        }

        return resolved;
    }

    public BackKeyListener(Function0<Unit> onBack) {
        this.onBack = onBack;
    }
}
