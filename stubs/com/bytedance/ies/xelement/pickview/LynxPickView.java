// Stand-in for the outside hybrid page framework: LynxPickView.
package com.bytedance.ies.xelement.pickview;

public class LynxPickView extends com.lynx.tasm.behavior.ui.UIGroup<android.widget.FrameLayout> {
}
