// Stand-in for the outside hybrid page framework (Lynx): the <view> element, a FrameLayout made
// by L.
package com.lynx.tasm.behavior.ui.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class UIView extends UISimpleView<View> {
    public UIView(Context context) {
        super(context);
    }

    public ViewGroup L(Context context) {
        return new FrameLayout(context);
    }

    @Override
    public View createView(Context context) {
        return L(context);
    }
}
