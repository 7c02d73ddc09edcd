/*
 * When a dialog is dismissed, publishes true, wrapped in a ConsumableValue, to the dismiss
 * LiveData of the owner fragment's view model. The cast requires that LiveData to be mutable, and
 * setValue must run on the main thread.
 */
package app.feed;

import android.content.DialogInterface;

import androidx.lifecycle.LiveData;

public final class DismissStateNotifier implements DialogInterface.OnDismissListener {
    public FriendsIntroDialogObserver owner;

    public DismissStateNotifier(FriendsIntroDialogObserver observer) {
        this.owner = observer;
    }

    @Override
    public final void onDismiss(DialogInterface dlg) {
        LiveData dismissData = this.owner.fragment.getViewModel().dismissLiveData;
        Boolean dismissed = true;
        ((androidx.lifecycle.MutableLiveData) dismissData).setValue(new ConsumableValue(dismissed));
    }
}
