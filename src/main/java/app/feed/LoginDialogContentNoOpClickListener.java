package app.feed;

import android.view.View;

public final class LoginDialogContentNoOpClickListener implements View.OnClickListener {
    /**
     * Shared instance; onClick does nothing.
     */
    public static final LoginDialogContentNoOpClickListener INSTANCE = new LoginDialogContentNoOpClickListener();

    @Override
    public final void onClick(View v) {
    }
}
