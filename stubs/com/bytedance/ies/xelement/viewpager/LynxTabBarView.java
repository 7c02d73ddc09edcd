// Stand-in for the outside hybrid page framework: LynxTabBarView.
package com.bytedance.ies.xelement.viewpager;

public class LynxTabBarView extends com.lynx.tasm.behavior.ui.UIGroup<android.widget.FrameLayout> {
}
