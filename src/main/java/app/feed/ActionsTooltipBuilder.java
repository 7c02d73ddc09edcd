/*
 * Builds a popup listing action rows. The constructor applies the style from attribute slot 0 if
 * it resolves; createPopup turns the fields into fresh list content and then delegates to the base
 * builder.
 */
package app.feed;

import android.content.Context;

import com.zhiliaoapp.musically.tg.R;

import java.util.List;

import kotlin.collections.EmptyList;

public final class ActionsTooltipBuilder extends TooltipBuilder<ActionsTooltipBuilder> {
    public List<? extends TooltipAction> actions = EmptyList.INSTANCE;
    /**
     * Both this and minWidth use -1 for unset; only values of zero or more reach the list.
     */
    public int dividerPadding = -1;
    public int minWidth = -1;

    public ActionsTooltipBuilder(Context context) {
        super(context);
        Number resolve = AttrResolver.resolve(context, new int[]{R.attr.ak5, R.attr.ak6, R.attr.ak7, R.attr.ak8, R.attr.ak9, R.attr.ak_, R.attr.aka, R.attr.akb, R.attr.akc, R.attr.akd}, 0);
        if (resolve != null) {
            setStyle(resolve.intValue());
        }
    }

    @Override
    public final TooltipPopupHandle createPopup() {
        // Forces close-on-click, which also drops any click listener stored in the config.
        setCloseOnClick(true);
        ActionListLayout actionListLayout = new ActionListLayout(this.activity);
        actionListLayout.setActions(this.actions);
        int i = this.minWidth;
        if (i >= 0) {
            actionListLayout.setMinimumWidth(i);
        }
        int i2 = this.dividerPadding;
        if (i2 >= 0) {
            actionListLayout.setDividerPadding(i2);
        }
        setContentView(actionListLayout);
        return super.createPopup();
    }
}
