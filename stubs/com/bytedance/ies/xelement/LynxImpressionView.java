// Stand-in for the outside hybrid page framework: LynxImpressionView.
package com.bytedance.ies.xelement;

public class LynxImpressionView extends com.lynx.tasm.behavior.ui.UIGroup<android.widget.FrameLayout> {
}
