// Stand-in for the outside hybrid page framework (Lynx): the generated props setter of
// TextShadowNode; it adds no props of its own.
package com.lynx.tasm.behavior.shadow.text;

import com.lynx.tasm.behavior.shadow.ShadowNode$$PropsSetter;

public class TextShadowNode$$PropsSetter extends ShadowNode$$PropsSetter {
}
