/*
 * Shows tooltip actions as a vertical list of rows separated by thin themed dividers; the
 * constructor styles the dividers once and setActions rebuilds the rows.
 */
package app.feed;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import com.zhiliaoapp.musically.tg.R;

import java.util.List;

public final class ActionListLayout extends LinearLayout {
    public ActionListLayout(Context context) {
        super(context, null, R.attr.a98);
        setOrientation(LinearLayout.VERTICAL);
        // Reads slot 1 of the ten-attribute set; a null result falls back to the fixed divider
        // color.
        Integer resolve = AttrResolver.resolve(context, new int[]{R.attr.ak5, R.attr.ak6, R.attr.ak7, R.attr.ak8, R.attr.ak9, R.attr.ak_, R.attr.aka, R.attr.akb, R.attr.akc, R.attr.akd}, 1);
        int parseColor = resolve != null ? resolve.intValue() : Color.parseColor("#33FFFFFF");
        ShapeDrawableBuilder shapeDrawableBuilder = new ShapeDrawableBuilder();
        ShapeDrawableBuilder shapeDrawableBuilder2 = shapeDrawableBuilder;
        shapeDrawableBuilder2.height = BoxedDpConverter.resolve(ValueWrapper.of(Double.valueOf(0.5d)));
        shapeDrawableBuilder2.solidColor = parseColor;
        setDividerDrawable(shapeDrawableBuilder.build(context));
        setDividerPadding(BoxedDpConverter.resolve(ValueWrapper.of(12)));
        // 2 is SHOW_DIVIDER_MIDDLE: dividers go only between rows, never before the first or after
        // the last.
        setShowDividers(2);
    }

    public final void setActions(List<? extends TooltipAction> list) {
        // Clearing first makes each call replace the rows instead of appending; an empty list
        // leaves no rows.
        removeAllViews();
        for (TooltipAction tooltipAction : list) {
            // Rows keep list order; an action that is itself a View is added directly, and any
            // other type is skipped.
            if (tooltipAction instanceof View) {
                addView((View) tooltipAction);
            } else if (tooltipAction instanceof TextAction) {
                TextActionView textActionView = new TextActionView(getContext(), (byte) 0);
                textActionView.setAction((TextAction) tooltipAction);
                addView(textActionView);
            } else if (tooltipAction instanceof IconAction) {
                IconActionView iconActionView = new IconActionView(getContext(), (byte) 0);
                iconActionView.setAction((IconAction) tooltipAction);
                addView(iconActionView);
            }
        }
    }
}
