// Stand-in for the outside hybrid page framework: LynxRefreshHeader.
package com.bytedance.ies.xelement;

public class LynxRefreshHeader extends com.lynx.tasm.behavior.ui.UIGroup<android.widget.FrameLayout> {
}
