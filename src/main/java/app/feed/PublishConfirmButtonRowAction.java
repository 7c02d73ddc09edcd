package app.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The button row of PublishContextFactory.showConfirmDialog: a highlighted button (confirmTextId)
 * that closes the sheet and runs the confirm action, then a plain button (cancelTextId) that only
 * closes the sheet.
 */
public final class PublishConfirmButtonRowAction implements Function1<ButtonRowSection, Unit> {
    public final int confirmTextId;
    public final kotlin.jvm.functions.Function0<Unit> onConfirm;
    public final int cancelTextId;

    public PublishConfirmButtonRowAction(int confirmTextId, kotlin.jvm.functions.Function0<Unit> onConfirm, int cancelTextId) {
        this.confirmTextId = confirmTextId;
        this.onConfirm = onConfirm;
        this.cancelTextId = cancelTextId;
    }

    @Override
    public Unit invoke(ButtonRowSection section) {
        section.addHighlightedOption(confirmTextId, option -> {
            option.sheet.dismiss();
            onConfirm.invoke();
            return Unit.INSTANCE;
        });
        section.addOption(cancelTextId, StaticLambdas.<Function1<SheetOption, Unit>>get(44));
        return Unit.INSTANCE;
    }
}
