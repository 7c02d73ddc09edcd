// Stand-in for the outside hybrid page framework (Lynx): the generated props setter of UIText; it
// adds no props of its own.
package com.lynx.tasm.behavior.ui.text;

import com.lynx.tasm.behavior.ui.LynxBaseUI$$PropsSetter;

public class UIText$$PropsSetter extends LynxBaseUI$$PropsSetter {
}
