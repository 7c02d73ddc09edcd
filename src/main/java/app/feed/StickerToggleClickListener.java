/*
 * On a single click, flips the list's toggled flag, passes the new value to setToggled, then
 * refreshes its controls.
 */
package app.feed;

import android.view.View;

public final class StickerToggleClickListener extends SingleClickListener {
    public StickerListView editor;

    public StickerToggleClickListener(StickerListView editor) {
        this.editor = editor;
    }

    @Override public void onSingleClick(View v) {
        editor.toggled = !editor.toggled;
        editor.setToggled(editor.toggled);
        editor.refreshControls();
    }
}
