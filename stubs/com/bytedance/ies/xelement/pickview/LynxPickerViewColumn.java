// Stand-in for the outside hybrid page framework: LynxPickerViewColumn.
package com.bytedance.ies.xelement.pickview;

public class LynxPickerViewColumn extends com.lynx.tasm.behavior.ui.UIGroup<android.widget.FrameLayout> {
}
