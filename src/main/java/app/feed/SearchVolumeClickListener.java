/*
 * One click handler shared by two views and told apart by view id: one sends SEARCH and the other
 * sends VOLUME to the panel's operation listener, both with no data. Clicks from any other view do
 * nothing.
 */
package app.feed;

import android.view.View;

import com.zhiliaoapp.musically.tg.R;

import kotlin.jvm.functions.Function2;

public final class SearchVolumeClickListener extends SingleClickListener {
    public BoundLambda owner;

    @Override
    public final void onSingleClick(View view) {
        // The bound lambda's owner must be the MusicPanel, or this cast throws.
        MusicPanel musicPanel = (MusicPanel) this.owner.owner;
        switch (view.getId()) {
            case R.id.cch:
                Function2 function2 = musicPanel.getConfig().operationListener;
                if (function2 != null) {
                    function2.invoke(MusicAction.SEARCH, null);
                    return;
                }
                return;
            case R.id.ccl:
                Function2 function22 = musicPanel.getConfig().operationListener;
                if (function22 != null) {
                    function22.invoke(MusicAction.VOLUME, null);
                    return;
                }
                return;
        }
    }

    public SearchVolumeClickListener(BoundLambda boundLambda) {
        super(1000L);
        this.owner = boundLambda;
    }
}
