// Stand-in for the outside hybrid page framework: LynxScrollView.
package com.bytedance.ies.xelement;

public class LynxScrollView extends com.lynx.tasm.behavior.ui.UIGroup<android.widget.FrameLayout> {
}
