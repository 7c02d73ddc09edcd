package app.feed;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function1;

public final class ClickListener
implements DialogInterface.OnClickListener {
    public RecordPageFragment fragment;

    public ClickListener(RecordPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The which argument is ignored, so every button has the same effect as dismissing the
        // dialog.
        RecordPageFragment pageFragment = this.fragment;
        pageFragment.tryOpenOptionsPage((Function1) null);
    }
}
