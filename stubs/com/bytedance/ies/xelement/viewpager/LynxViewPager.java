// Stand-in for the outside hybrid page framework: LynxViewPager.
package com.bytedance.ies.xelement.viewpager;

public class LynxViewPager extends com.lynx.tasm.behavior.ui.UIGroup<android.widget.FrameLayout> {
}
