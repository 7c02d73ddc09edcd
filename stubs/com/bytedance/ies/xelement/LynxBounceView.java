// Stand-in for the outside hybrid page framework: LynxBounceView.
package com.bytedance.ies.xelement;

public class LynxBounceView extends com.lynx.tasm.behavior.ui.UIGroup<android.widget.FrameLayout> {
}
