// Stand-in for the outside hybrid page framework (Lynx): the <image> element, an ImageView.
// Subclasses with their own view type make it in createView.
package com.lynx.tasm.ui.image;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.lynx.tasm.behavior.ui.LynxUI;

public class UIImage<T extends View> extends LynxUI<T> {
    public final LynxImageManager mLynxImageManager = new LynxImageManager();

    public UIImage(Context context) {
        super(context);
    }

    @SuppressWarnings("unchecked")
    @Override
    public T createView(Context context) {
        return (T) new ImageView(context);
    }

    public void setSource(String src) {
        mLynxImageManager.LB(src);
    }
}
