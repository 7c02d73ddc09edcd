/*
 * When a dialog item is clicked, this listener looks up the VerifyWay at that position and
 * converts its key to a page value with VerifyTypes. It writes the value into the fragment's
 * arguments as next_page and hands those arguments to dispatchStartArgs. Null entries are skipped.
 */
package app.feed;

import android.content.DialogInterface;
import android.os.Bundle;

public final class VerifyWayDialogListener implements DialogInterface.OnClickListener {

    public VerifyDialogFragment fragment;

    public VerifyWayDialogListener(VerifyDialogFragment targetFragment) {
        fragment = targetFragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        VerifyWay item = (VerifyWay) this.fragment.getVerifyWays().get(which);
        if (item != null) {
            Bundle emptyBundle = this.fragment.getArguments();
            String verifyWay = item.verifyWay;
            // Replacing null with "" avoids a NullPointerException in the string switch, and the
            // SMS page is chosen.
            int type = VerifyTypes.toTwoStepType(verifyWay == null ? "" : verifyWay).value;

            emptyBundle.putInt("next_page", type);
            VerifyDialogFragment emptyBundle2 = this.fragment;
            emptyBundle2.dispatchStartArgs(emptyBundle2.getArguments());
        }
    }


}
