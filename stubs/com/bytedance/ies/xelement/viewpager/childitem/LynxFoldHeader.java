// Stand-in for the outside xelement library of the hybrid page framework: the header part of a fold view.
// The framework's element is not rebuilt; this one shows its children in a plain FrameLayout.
package com.bytedance.ies.xelement.viewpager.childitem;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.lynx.tasm.behavior.ui.UIGroup;

public class LynxFoldHeader extends UIGroup<View> {
    public LynxFoldHeader(Context context) {
        super(context);
    }

    @Override
    public View createView(Context context) {
        return new FrameLayout(context);
    }
}
