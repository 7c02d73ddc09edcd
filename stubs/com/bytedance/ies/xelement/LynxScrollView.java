// Stand-in for the outside xelement library of the hybrid page framework: a vertically scrolling container.
// The framework's element is not rebuilt; this one shows its children in a plain ScrollView.
package com.bytedance.ies.xelement;

import android.content.Context;
import android.view.View;
import android.widget.ScrollView;

import com.lynx.tasm.behavior.ui.UIGroup;

public class LynxScrollView extends UIGroup<View> {
    public LynxScrollView(Context context) {
        super(context);
    }

    @Override
    public View createView(Context context) {
        return new ScrollView(context);
    }
}
