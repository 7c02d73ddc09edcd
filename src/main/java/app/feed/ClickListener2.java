package app.feed;

import android.app.Dialog;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click listener with two captured objects; the index picks the action a click runs. An index
 * without a case does nothing.
 */
public final class ClickListener2 implements View.OnClickListener {

    // The first capture, under the names its readers use.
    public final Object target;
    public final Object captured;
    public final Object capturedTarget;

    // The second capture, under the names its readers use.
    public final Object panel;
    public final Object capturedContext;

    public final int index;

    public ClickListener2(Object first, Object second, int index) {
        this.target = first;
        this.captured = first;
        this.capturedTarget = first;
        this.panel = second;
        this.capturedContext = second;
        this.index = index;
    }

    @Override
    public final void onClick(View v) {
        switch (index) {
            case 16: {
                // A tap on a toolbar item runs the item's click handler with the item view, as
                // ToolBarLongClickListener does for long presses.
                ItemViewHolder2 holder = (ItemViewHolder2) panel;
                if (holder.getAdapterPosition() == -1) {
                    break;
                }
                ToolBarItemModel item = holder.owner.items.get(holder.getPosition());
                if (item.onPreClick != null) {
                    item.onPreClick.invoke(holder.iconView);
                }
                if (item.onClick != null) {
                    item.onClick.invoke((View) captured, item);
                }
                break;
            }
            case 25:
            case 26: {
                // The push card's two buttons: primary confirms, secondary cancels; either
                // closes the card.
                PopupCallbacks2 callbacks = (PopupCallbacks2) panel;
                Function0<Unit> action = index == 25 ? callbacks.onConfirm : callbacks.onCancel;
                if (action != null) {
                    action.invoke();
                }
                ((BasePushView) target).runCallback();
                break;
            }
            case 36:
                // The promotion dialog's close button.
                ((Dialog) target).dismiss();
                break;
            case 44:
                // The data saver sheet's cancel button.
                ((Dialog) panel).dismiss();
                break;
            case 50:
                // The close icon of the progress dialog.
                ((Dialog) panel).dismiss();
                break;
            case 54:
                // The notice's close icon.
                ((FloatingNoticeBuilder) panel).dismiss();
                break;
            case 55: {
                // The zero-rating notice's cancel: the entrance is reported closed, to the same
                // two reporters as its show; the dismiss that follows reports the dismiss.
                EntranceInfo entrance = (EntranceInfo) target;
                DataFreeReporter.reportEntranceAction(ClientActionType.ACTION_TYPE_CLOSE, entrance);
                ClientActionReporter.reportEntranceAction(ClientActionType.ACTION_TYPE_CLOSE, entrance);
                break;
            }
            default:
                break;
        }
    }
}
