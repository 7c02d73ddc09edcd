package app.feed;

import android.app.Dialog;
import android.content.Context;

/** The popup asking the user to set who may send them direct messages (see DMPermissionState). */
public final class DMPermissionDialog extends Dialog {
    public DMPermissionDialog(Context context) {
        super(context);
    }
}
