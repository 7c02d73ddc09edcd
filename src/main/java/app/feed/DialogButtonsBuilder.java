package app.feed;

import com.zhiliaoapp.musically.tg.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Fills a button row with two entries. The first is a plain option whose handler is built around
 * this object, so it can reach the adapter, account and index held here. The second is a
 * highlighted option that uses a shared cached handler.
 */
public final class DialogButtonsBuilder extends Lambda implements Function1 {
    public final int index;
    public final SavedLoginAccountAdapter owner;
    public final UserAccountInfo target;

    public DialogButtonsBuilder(SavedLoginAccountAdapter userListAdapter2, UserAccountInfo userAccountInfo, int i) {
        super(1);
        this.owner = userListAdapter2;
        this.target = userAccountInfo;
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj) {
        ButtonRowSection buttonRowSection = (ButtonRowSection) obj;
        buttonRowSection.addOption(R.string.cpc, (Function1) new ExposeCallbackHandler(this, 303));
        buttonRowSection.addHighlightedOption(R.string.cpb, LambdaHandler.getCached(138));
        return Unit.INSTANCE;
    }
}
