// Stand-in for the outside hybrid page framework (Lynx): an <image> element drawn into its
// parent's view.
package com.lynx.tasm.ui.image;

import android.content.Context;

import com.lynx.tasm.behavior.ui.LynxFlattenUI;

public class FlattenUIImage extends LynxFlattenUI {
    public final LynxImageManager mLynxImageManager = new LynxImageManager();

    public FlattenUIImage(Context context) {
        super(context);
    }

    public void setSource(String src) {
        mLynxImageManager.LB(src);
    }
}
