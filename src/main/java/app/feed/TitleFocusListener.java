/*
 * On a title focus change, stores the state in the container's expandAfterKeyboard and forwards it
 * to the editor callback. It shows the description hint while focused and hides it otherwise.
 */
package app.feed;

import android.view.View;

public final class TitleFocusListener implements View.OnFocusChangeListener {
    public PhotoDescContainer owner;
    public EditorCallback titleListener;

    @Override
    public final void onFocusChange(View view, boolean z) {
        this.owner.expandAfterKeyboard = z;
        this.titleListener.onFocusChanged(z);
        if (z) {
            this.owner.descHint.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the hint's space, so the layout does not shift.
            this.owner.descHint.setVisibility(View.INVISIBLE);
        }
    }

    public TitleFocusListener(PhotoDescContainer container, EditorCallback callback) {
        this.owner = container;
        this.titleListener = callback;
    }
}
