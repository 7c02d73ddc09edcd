/*
 * Shows an alert with the given title and message, a negative button, and a positive button that
 * opens the app's settings page.
 */
package app.feed;

import android.app.Activity;

import com.zhiliaoapp.musically.tg.R;

public final class PermissionDialogHelper {
    public static final void showPermissionDialog(
        Activity activity,
        int titleRes,
        int msgRes
    ) {
        AlertBuilder builder = new AlertBuilder(activity);
        builder.setTitle(titleRes);
        builder.setMessage(msgRes);
        CharSequence negText = builder.context.getText(R.string.cln);
        // The negative button is given a null listener, so it has no action of its own.
        builder.setNegativeButton(negText, null);
        builder.setPositiveButton(R.string.drv, new OpenSettingsClickListener(activity));
        new AlertDialogWrapper(builder).getDialog().show();
    }
}
