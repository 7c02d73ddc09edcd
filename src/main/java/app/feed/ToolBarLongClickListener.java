/*
 * Long-press handler for one toolbar cell. It looks up the ToolBarItemModel at the holder's
 * position in the owning list and branches on dismissOnClick. It either runs onPreClick on the
 * holder's icon view and then onLongClick, consuming the press, or runs only onAltLongClick and
 * leaves the press unconsumed.
 */
package app.feed;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ToolBarLongClickListener implements View.OnLongClickListener {
    public boolean onLongClick(final View v) {
        // A position of -1 is rejected before it would be used as a list index.
        if (this.owner.getPosition() == -1) {
            return false;
        }
        final ToolBarItemModel item = (ToolBarItemModel) this.owner.owner.items
            .get(this.owner.getPosition());
        // A missing onLongClick leaves the press unhandled even when onAltLongClick is set, so the
        // alternate action also needs onLongClick to be non-null.
        if (item.onLongClick == null) {
            return false;
        } else if (this.owner.getAdapterPosition() == -1) {
            return false;
        } else if (!item.dismissOnClick) {
            final Function2<View, ToolBarItemModel, Unit> onAltLongClick = item.onAltLongClick;
            if (onAltLongClick != null) {
                onAltLongClick.invoke(this.itemView, item);
            }
            // Returns false even after onAltLongClick runs, so the view does not treat the press
            // as consumed.
            return false;
        } else {
            final Function1<View, Unit> onPreClick = item.onPreClick;
            if (onPreClick != null) {
                onPreClick.invoke(this.owner.iconView);
            }

            item.onLongClick.invoke(this.itemView, item);
            return true;
        }
    }
    public View itemView;
    public ToolBarItemViewHolder owner;
    public ToolBarLongClickListener(final ToolBarItemViewHolder owner, final View v) {
        this.owner = owner;
        this.itemView = v;
    }
}
