/*
 * Turns a click on the verification-method dialog into the next page. The clicked position selects
 * a VerifyWay, its key becomes an AccountFlowPage value stored as next_page in the fragment's
 * arguments, and dispatchStartArgs receives those arguments. Nothing happens when that list entry
 * is null.
 */
package app.feed;

import android.content.DialogInterface;
import android.os.Bundle;

public final class VerifyWayPickerListener implements DialogInterface.OnClickListener {

    public VerifyDialogFragment fragment;

    public VerifyWayPickerListener(VerifyDialogFragment targetFragment) {
        fragment = targetFragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        VerifyWay item = (VerifyWay) this.fragment.getVerifyWays().get(which);
        if (item != null) {
            Bundle emptyBundle = this.fragment.getArguments();
            String verifyWay = item.verifyWay;
            int type = VerifyTypes.toTwoStepType(verifyWay == null ? "" : verifyWay).value;
            // The Bundle is changed in place and then fetched again below, so dispatchStartArgs
            // sees the new next_page.
            emptyBundle.putInt("next_page", type);
            VerifyDialogFragment emptyBundle2 = this.fragment;
            emptyBundle2.dispatchStartArgs(emptyBundle2.getArguments());
        }
    }


}
