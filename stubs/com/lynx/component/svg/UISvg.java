// Stand-in for the outside hybrid page framework (Lynx): the <svg> element. The framework's SVG
// renderer is not rebuilt, so its view stays empty.
package com.lynx.component.svg;

import android.content.Context;
import android.view.View;

import com.lynx.tasm.behavior.ui.LynxUI;

public class UISvg extends LynxUI<View> {
    public UISvg(Context context) {
        super(context);
    }

    @Override
    public View createView(Context context) {
        return new View(context);
    }
}
