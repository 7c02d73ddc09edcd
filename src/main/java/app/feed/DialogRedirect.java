package app.feed;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * The button of the Play services error dialog: starts the resolution intent (request code 2)
 * through the host, when there is one, and closes the dialog.
 */
public final class DialogRedirect implements DialogInterface.OnClickListener {
    public static final int REQUEST_CODE = 2;

    public final Intent intent;
    public final LifecycleActivityHost host;

    public DialogRedirect(Intent intent, LifecycleActivityHost host) {
        this.intent = intent;
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            if (intent != null) {
                host.startActivityForResult(intent, REQUEST_CODE);
            }
        } finally {
            dialog.dismiss();
        }
    }
}
