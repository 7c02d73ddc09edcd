// Stand-in for the outside hybrid page framework (Lynx): the generated props setter of UIGroup; it
// adds no props of its own.
package com.lynx.tasm.behavior.ui;

public class UIGroup$$PropsSetter extends LynxBaseUI$$PropsSetter {
}
