// Stand-in for the outside xelement library of the hybrid page framework: the header of a pull-refresh container.
// The framework's element is not rebuilt; this one shows its children in a plain FrameLayout.
package com.bytedance.ies.xelement;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.lynx.tasm.behavior.ui.UIGroup;

public class LynxRefreshHeader extends UIGroup<View> {
    public LynxRefreshHeader(Context context) {
        super(context);
    }

    @Override
    public View createView(Context context) {
        return new FrameLayout(context);
    }
}
