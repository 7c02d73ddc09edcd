/*
 * Builder callback that fills a ButtonRowSection with two options labelled from string resources:
 * a plain one whose action is a DelayedAction bound to this host with code 8, and a highlighted
 * one with no action.
 */
package app.feed;

import com.zhiliaoapp.musically.tg.R;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DialogCallbackHost extends Lambda implements Function1 {
    public final OthersProfileViewModel presenter;
    public final String label;
    public final int primaryId;
    public final int secondaryId;
    public final boolean cancelable;

    public DialogCallbackHost(OthersProfileViewModel presenter, String label, int primaryId, int secondaryId, boolean cancelable) {
        super(1);
        this.presenter = presenter;
        this.label = label;
        this.primaryId = primaryId;
        this.secondaryId = secondaryId;
        this.cancelable = cancelable;
    }

    @Override
    public final Object invoke(Object value) {
        // The argument must be a ButtonRowSection; any other type fails the cast with
        // ClassCastException.
        ButtonRowSection builder = (ButtonRowSection) value;
        // DelayedAction receives this object, so it can read the presenter, label, both ids and
        // cancelable flag through its public fields.
        builder.addOption(R.string.ct5, (Function1) new DelayedAction(this, 8));
        builder.addHighlightedOption(R.string.cln, null);
        return Unit.INSTANCE;
    }
}
