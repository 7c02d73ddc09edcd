// Stand-in for the outside hybrid page framework (Lynx): a <text> element drawn into its parent's
// view.
package com.lynx.tasm.behavior.ui.text;

import android.content.Context;

import com.lynx.tasm.behavior.ui.LynxFlattenUI;

public class FlattenUIText extends LynxFlattenUI {
    public FlattenUIText(Context context) {
        super(context);
    }
}
