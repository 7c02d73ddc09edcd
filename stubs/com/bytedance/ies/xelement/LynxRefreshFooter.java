// Stand-in for the outside hybrid page framework: LynxRefreshFooter.
package com.bytedance.ies.xelement;

public class LynxRefreshFooter extends com.lynx.tasm.behavior.ui.UIGroup<android.widget.FrameLayout> {
}
