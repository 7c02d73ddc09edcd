/*
 * Flips the panel's original-sound switch on click and reports ORIGINSOUND with the new checked
 * state to the operation listener.
 */
package app.feed;

import android.view.View;

import kotlin.jvm.functions.Function2;

public final class OriginSoundClickListener extends SingleClickListener {
    public MusicPanel presenter;

    @Override
    public final void onSingleClick(View view) {
        // The state is read before flipping, so !checked is the value now shown; for example,
        // turning the switch from on to off reports false.
        boolean checked = this.presenter.switchView.isChecked();
        this.presenter.switchView.setChecked(!checked);
        Function2 function2 = this.presenter.getConfig().operationListener;
        if (function2 != null) {
            function2.invoke(MusicAction.ORIGINSOUND, new MusicOperationData(null, null, !checked, false, 11));
        }
    }

    public OriginSoundClickListener(MusicPanel musicPanel) {
        super(1000L);
        this.presenter = musicPanel;
    }
}
