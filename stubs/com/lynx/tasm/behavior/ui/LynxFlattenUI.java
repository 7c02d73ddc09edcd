// Stand-in for the outside hybrid page framework (Lynx): an element without a view of its own,
// drawn into its parent's view.
package com.lynx.tasm.behavior.ui;

import android.content.Context;

public class LynxFlattenUI extends LynxBaseUI {
    public LynxFlattenUI(Context context) {
        super(context);
    }
}
