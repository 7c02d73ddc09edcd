// Stand-in for the outside hybrid page framework (Lynx): the <filter-image> element, an image
// element whose filters the framework's renderer would apply.
package com.lynx.tasm.ui.image;

import android.content.Context;
import android.view.View;

public class UIFilterImage extends UIImage<View> {
    public UIFilterImage(Context context) {
        super(context);
    }
}
