// Stand-in for the outside hybrid page framework (Lynx): a plain container element.
package com.lynx.tasm.behavior.ui.view;

import android.content.Context;
import android.view.View;

import com.lynx.tasm.behavior.ui.UIGroup;

public abstract class UISimpleView<T extends View> extends UIGroup<T> {
    public UISimpleView(Context context) {
        super(context);
    }
}
