// Stand-in for the outside xelement library of the hybrid page framework: a container shown above the page.
// The framework's element is not rebuilt; this one shows its children in a plain FrameLayout.
package com.bytedance.ies.xelement.overlay;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.lynx.tasm.behavior.ui.UIGroup;

public class LynxOverlayViewProxy extends UIGroup<View> {
    public LynxOverlayViewProxy(Context context) {
        super(context);
    }

    @Override
    public View createView(Context context) {
        return new FrameLayout(context);
    }
}
