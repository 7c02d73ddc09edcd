/*
 * Handles a tap on the marketplace entry. When the feature is disabled it shows a dialog.
 * Otherwise it flips the panel's shown state and, only while the home page is visible, syncs the
 * expandable layout to that state. Collapsing also clears focus from the editor's text field and
 * hides the soft keyboard. The keyboard is hidden through the input method manager and, on API 30
 * and newer, also through the window insets controller.
 */
package app.feed;

import android.os.Build;
import android.os.IBinder;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.inputmethod.InputMethodManager;

import com.zhiliaoapp.musically.tg.R;

import kotlin.jvm.functions.Function0;

// Toggles the panel; when it gets hidden, the soft keyboard is hidden as well
public final class KeyboardToggleAction extends LambdaBase implements Function0<Object> {
    public MarketplaceEntryView host;

    public KeyboardToggleAction(MarketplaceEntryView host) {
        super(0);
        this.host = host;
    }

    @Override
    public Object invoke() {
        if (!host.marketPlaceSettings.enabled) {
            MarketplaceEntryView.showTopActivityDialog(R.string.dlg);
        } else {
            // The new state is the inverse of the panel's current shown state. It is written to
            // the settings before any view work.
            boolean visible = !host.marketPlaceSettings.panelState.isShown();
            host.marketPlaceSettings.setShown(visible);
            // When the home page is not visible, only the settings flag changes; the layout and
            // keyboard are left as they are.
            if (HomePageStatus.isHomePageVisible()) {
                if (!visible) {
                    MarketplaceEntryView entryView = host;
                    MarketplaceEditorHolder editorHolder = entryView.editorHolder;
                    if (editorHolder != null) {
                        View editText = editorHolder.binding.editText;
                        if (editText != null) {
                            // Focus is cleared before the keyboard is hidden, so no text field in
                            // the collapsing panel keeps focus.
                            editText.clearFocus();
                        }
                    }
                    InputMethodManager manager = entryView.inputMethodManager;
                    if (manager != null) {
                        MarketplaceEditorHolder holder = entryView.editorHolder;
                        View editText;
                        IBinder windowToken;
                        // The window token comes from the edit text when the editor exists;
                        // otherwise null is passed to hideSoftInputFromWindow.
                        if (holder != null && (editText = holder.binding.editText) != null) {
                            windowToken = editText.getWindowToken();
                        } else {
                            windowToken = null;
                        }
                        manager.hideSoftInputFromWindow(windowToken, 0);
                    }
                    // WindowInsetsController exists only from API 30, so older versions rely on
                    // the input method manager call alone.
                    if (Build.VERSION.SDK_INT >= 30) {
                        WindowInsetsController controller = entryView.getWindowInsetsController();
                        if (controller != null) {
                            controller.hide(WindowInsets.Type.ime());
                        }
                    }
                    ExpandableLayout layout = host.expandableLayout;
                    if (layout != null) {
                        // expanded and collapseOnMeasure are both set before requestLayout, so the
                        // next layout pass sees the collapsed state. The listener is then told the
                        // new value, false.
                        layout.expanded = false;
                        layout.collapseOnMeasure = true;
                        layout.requestLayout();
                        ExpandAnimationListener listener = layout.animationListener;
                        if (listener != null) {
                            listener.onExpandChanged(layout.expanded);
                        }
                    }
                } else {
                    ExpandableLayout layout = host.expandableLayout;
                    if (layout != null) {
                        // Expanding mirrors the collapse: collapseOnMeasure is cleared, a layout
                        // is requested and the listener is notified with true.
                        layout.expanded = true;
                        layout.collapseOnMeasure = false;
                        layout.requestLayout();
                        ExpandAnimationListener listener = layout.animationListener;
                        if (listener != null) {
                            listener.onExpandChanged(layout.expanded);
                        }
                    }
                }
            }
        }
        // Every branch returns true, including the disabled-feature dialog branch.
        return true;
    }
}
