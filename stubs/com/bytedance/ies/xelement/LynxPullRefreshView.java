// Stand-in for the outside hybrid page framework: LynxPullRefreshView.
package com.bytedance.ies.xelement;

public class LynxPullRefreshView extends com.lynx.tasm.behavior.ui.UIGroup<android.widget.FrameLayout> {
}
