// Stand-in for the outside hybrid page framework (Lynx): an element whose view holds the views of
// its child elements.
package com.lynx.tasm.behavior.ui;

import android.content.Context;
import android.view.View;

public abstract class UIGroup<T extends View> extends LynxUI<T> {
    public UIGroup(Context context) {
        super(context);
    }
}
