/*
 * Debounced click handler for a music row that reports a COLLECT action, with the row's current
 * item, to the row's operation listener when one is set.
 */
package app.feed;

import android.view.View;

import kotlin.jvm.functions.Function2;

public final class CollectClickListener extends SingleClickListener {
    public MusicItemView holder;

    @Override
    public final void onSingleClick(View view) {
        Function2 function2 = this.holder.operationListener;
        if (function2 != null) {
            function2.invoke(MusicAction.COLLECT, this.holder.item);
        }
    }

    public CollectClickListener(MusicItemView musicItemView) {
        this.holder = musicItemView;
    }
}
