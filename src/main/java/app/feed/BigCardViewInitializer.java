package app.feed;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Lazy initializers of a big card view; index picks the body. 16 builds the card's long-press
 * holder, whose sheet is shown by CardLongClickListener; picking dislike there counts as a
 * long-press dislike and moves the card on to the next user, once per bind.
 */
public final class BigCardViewInitializer implements Function0<Object> {
    public final BigCardView view;
    public final Context context;
    public final int index;

    public BigCardViewInitializer(BigCardView view, Context context, int index) {
        this.view = view;
        this.context = context;
        this.index = index;
    }

    @Override
    public Object invoke() {
        switch (index) {
            case 16:
                return new RecCardViewHolder(view, context, () -> {
                    view.addItemListener(CardClickType.CLICK_LONG_PRESS_DISLIKE);
                    view.ensureBound();
                    return Unit.INSTANCE;
                });
            default:
                return null;
        }
    }
}
