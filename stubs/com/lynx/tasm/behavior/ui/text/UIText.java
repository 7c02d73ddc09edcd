// Stand-in for the outside hybrid page framework (Lynx): the <text> element, a TextView made by
// L.
package com.lynx.tasm.behavior.ui.text;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lynx.tasm.behavior.ui.LynxUI;

public class UIText extends LynxUI<View> {
    public UIText(Context context) {
        super(context);
    }

    public View L(Context context) {
        return new TextView(context);
    }

    @Override
    public View createView(Context context) {
        return L(context);
    }
}
