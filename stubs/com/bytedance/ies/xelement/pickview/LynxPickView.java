// Stand-in for the outside xelement library of the hybrid page framework: a picker of one value from several columns.
// The framework's element is not rebuilt; this one shows its children in a plain LinearLayout.
package com.bytedance.ies.xelement.pickview;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.lynx.tasm.behavior.ui.UIGroup;

public class LynxPickView extends UIGroup<View> {
    public LynxPickView(Context context) {
        super(context);
    }

    @Override
    public View createView(Context context) {
        return new LinearLayout(context);
    }
}
