// Stand-in for the outside xelement library of the hybrid page framework: a container that bounces back when dragged past its edge.
// The framework's element is not rebuilt; this one shows its children in a plain FrameLayout.
package com.bytedance.ies.xelement;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.lynx.tasm.behavior.ui.UIGroup;

public class LynxBounceView extends UIGroup<View> {
    public LynxBounceView(Context context) {
        super(context);
    }

    @Override
    public View createView(Context context) {
        return new FrameLayout(context);
    }
}
