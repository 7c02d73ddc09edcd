package app.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Callbacks of the permission sheet PushPublishAction shows: index 278 fills the button row, the
 * positive button confirming and the negative one cancelling; index 279 answers a cancelled sheet.
 */
public final class PermissionRowConfig implements Function1<Object, Unit> {
    public final PushPublishAction action;
    public final int index;

    public PermissionRowConfig(PushPublishAction action, int index) {
        this.action = action;
        this.index = index;
    }

    @Override
    public Unit invoke(Object arg) {
        PopupActions actions = (PopupActions) action.holder;
        if (index == 278) {
            PermissionTextRes text = (PermissionTextRes) action.params;
            ButtonRowSection row = (ButtonRowSection) arg;
            row.addHighlightedOption(text.positiveRes, option -> {
                actions.onConfirm();
                return Unit.INSTANCE;
            });
            row.addOption(text.negativeRes, option -> {
                actions.onCancel();
                return Unit.INSTANCE;
            });
        } else if (index == 279) {
            actions.onCancel();
        }
        return Unit.INSTANCE;
    }
}
