/*
 * Click handler that opens the native login panel via LoginPanelLauncher.showNativeLoginPanel(1,
 * null, false); SecondaryLoginClickListener differs only in passing 0.
 */
package app.feed;

import android.view.View;

public final class PrimaryLoginClickListener implements View.OnClickListener {
    public static final PrimaryLoginClickListener INSTANCE = new PrimaryLoginClickListener();

    @Override
    public final void onClick(View view) {
        LoginPanelLauncher.showNativeLoginPanel(1, null, false);
    }
}
