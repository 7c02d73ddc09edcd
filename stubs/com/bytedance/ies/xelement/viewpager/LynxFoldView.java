// Stand-in for the outside hybrid page framework: LynxFoldView.
package com.bytedance.ies.xelement.viewpager;

public class LynxFoldView extends com.lynx.tasm.behavior.ui.UIGroup<android.widget.FrameLayout> {
}
