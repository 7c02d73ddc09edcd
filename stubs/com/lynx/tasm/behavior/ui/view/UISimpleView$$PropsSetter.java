// Stand-in for the outside hybrid page framework (Lynx): the generated props setter of UISimpleView;
// it adds no props of its own.
package com.lynx.tasm.behavior.ui.view;

import com.lynx.tasm.behavior.ui.UIGroup$$PropsSetter;

public class UISimpleView$$PropsSetter extends UIGroup$$PropsSetter {
}
