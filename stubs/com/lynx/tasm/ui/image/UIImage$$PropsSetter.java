// Stand-in for the outside hybrid page framework (Lynx): the generated props setter of UIImage; it
// adds no props of its own.
package com.lynx.tasm.ui.image;

import com.lynx.tasm.behavior.ui.LynxBaseUI$$PropsSetter;

public class UIImage$$PropsSetter extends LynxBaseUI$$PropsSetter {
}
