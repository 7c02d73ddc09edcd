// Stand-in for the outside hybrid page framework: LynxOverlayViewProxy.
package com.bytedance.ies.xelement.overlay;

public class LynxOverlayViewProxy extends com.lynx.tasm.behavior.ui.UIGroup<android.widget.FrameLayout> {
}
