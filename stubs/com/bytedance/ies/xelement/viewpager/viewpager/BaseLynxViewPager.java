// Stand-in for the outside hybrid page framework: BaseLynxViewPager.
package com.bytedance.ies.xelement.viewpager.viewpager;

public abstract class BaseLynxViewPager extends com.lynx.tasm.behavior.ui.UIGroup<android.widget.FrameLayout> {
}
