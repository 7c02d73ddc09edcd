/*
 * Click handler for a music row that sends a TRIM action with the row's current item to the row's
 * operation listener, and does nothing when no listener is set.
 */
package app.feed;

import android.view.View;

import kotlin.jvm.functions.Function2;

public final class TrimClickListener extends SingleClickListener {
    public MusicItemView holder;

    @Override
    public final void onSingleClick(View view) {
        Function2 function2 = this.holder.operationListener;
        if (function2 != null) {
            function2.invoke(MusicAction.TRIM, this.holder.item);
        }
    }

    public TrimClickListener(MusicItemView musicItemView) {
        this.holder = musicItemView;
    }
}
