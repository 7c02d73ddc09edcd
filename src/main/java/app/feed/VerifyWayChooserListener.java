/*
 * Dialog click handler for choosing a verification method. It takes the VerifyWay at the clicked
 * index from the fragment's list and maps its key to a two-step page value. It stores that value
 * under next_page in the fragment's arguments, then passes the arguments to dispatchStartArgs. A
 * null entry at that index does nothing.
 */
package app.feed;

import android.content.DialogInterface;
import android.os.Bundle;

public final class VerifyWayChooserListener implements DialogInterface.OnClickListener {

    public VerifyDialogFragment fragment;

    public VerifyWayChooserListener(VerifyDialogFragment targetFragment) {
        fragment = targetFragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        VerifyWay item = (VerifyWay) this.fragment.getVerifyWays().get(which);
        if (item != null) {
            Bundle emptyBundle = this.fragment.getArguments();
            String verifyWay = item.verifyWay;
            // A null verify_way is passed as "", which VerifyTypes maps to the SMS page.
            int type = VerifyTypes.toTwoStepType(verifyWay == null ? "" : verifyWay).value;

            emptyBundle.putInt("next_page", type);

            VerifyDialogFragment emptyBundle2 = this.fragment;
            emptyBundle2.dispatchStartArgs(emptyBundle2.getArguments());
        }
    }


}
