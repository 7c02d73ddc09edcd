package app.feed;

import android.content.DialogInterface;
import android.view.View;

import kotlin.jvm.functions.Function1;

public final class ClickListener
implements DialogInterface.OnClickListener, View.OnClickListener {
    public RecordPageFragment fragment;
    public Object owner;
    public int index;

    public ClickListener(RecordPageFragment fragment) {
        this.fragment = fragment;
    }

    /** A view click; index picks the act on owner. */
    public ClickListener(Object owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 104:
                // The upload entrance of the record page.
                ((BaseRecordFragment) owner).openMediaPicker();
                break;
            case 180:
                // A long-press panel item runs its action binder.
                ((PopupConfig2) owner).binder.bindView(view);
                break;
            case 183:
                ((LongPressPanelDialog) owner).dismiss();
                break;
            case 188:
                ((LiveLongPressDialog) owner).dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The which argument is ignored, so every button has the same effect as dismissing the
        // dialog.
        RecordPageFragment pageFragment = this.fragment;
        pageFragment.tryOpenOptionsPage((Function1) null);
    }
}
