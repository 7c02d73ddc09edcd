package app.feed;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The confirmation of a follower removal: the view its done toast is anchored to, and what runs
 * once the removal is done.
 */
public final class RemoveFansDialog {
    public final View anchorView;
    public final Function0<Unit> onDone;

    public RemoveFansDialog(View anchorView, Function0<Unit> onDone) {
        this.anchorView = anchorView;
        this.onDone = onDone;
    }
}
