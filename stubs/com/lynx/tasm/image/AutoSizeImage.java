// Stand-in for the outside hybrid page framework (Lynx): the layout node of an image that takes
// its size from the picture when the page gives none.
package com.lynx.tasm.image;

import com.lynx.tasm.behavior.shadow.ShadowNode;

public class AutoSizeImage extends ShadowNode {
}
