/*
 * When its dialog is dismissed, asks the held RecordPageFragment to try opening its options page,
 * passing no callback.
 */
package app.feed;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function1;

public final class DismissListener
implements DialogInterface.OnDismissListener {
    public RecordPageFragment fragment;

    public DismissListener(RecordPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        this.fragment.tryOpenOptionsPage((Function1) null);
    }
}
