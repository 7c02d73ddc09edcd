// Stand-in for the outside xelement library of the hybrid page framework: one column of a picker,
// shown as a plain vertical list of its children. labelProvider supplies the column's labels.
package com.bytedance.ies.xelement.pickview;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.lynx.tasm.behavior.ui.UIGroup;

public class LynxPickerViewColumn extends UIGroup<View> {
    public final Object labelProvider;

    public LynxPickerViewColumn(Context context, Object labelProvider) {
        super(context);
        this.labelProvider = labelProvider;
    }

    @Override
    public View createView(Context context) {
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        return column;
    }
}
