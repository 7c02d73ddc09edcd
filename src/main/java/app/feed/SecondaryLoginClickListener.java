/*
 * Click handler that opens the native login panel with the arguments 0, null and false; otherwise
 * it matches PrimaryLoginClickListener.
 */
package app.feed;

import android.view.View;

public final class SecondaryLoginClickListener implements View.OnClickListener {
    public static final SecondaryLoginClickListener INSTANCE = new SecondaryLoginClickListener();

    @Override
    public final void onClick(View view) {
        LoginPanelLauncher.showNativeLoginPanel(0, null, false);
    }
}
