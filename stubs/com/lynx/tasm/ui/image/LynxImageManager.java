// Stand-in for the outside hybrid page framework (Lynx): the image loader of an image element.
// The framework's image pipeline is not rebuilt, so it keeps the source (LB), the element's box
// (L) and the request builder hook (LIIZI) that a load would use. LCI marks the source as ready.
package com.lynx.tasm.ui.image;

public class LynxImageManager {
    public String source;
    public boolean LCI;
    public Object LIIZI;
    public int width;
    public int height;
    public int paddingLeft;
    public int paddingTop;
    public int paddingRight;
    public int paddingBottom;

    /** Sets the image source. */
    public void LB(String src) {
        this.source = src;
    }

    /** Sets the box the image is drawn in. */
    public void L(int width, int height, int paddingLeft, int paddingTop, int paddingRight, int paddingBottom) {
        this.width = width;
        this.height = height;
        this.paddingLeft = paddingLeft;
        this.paddingTop = paddingTop;
        this.paddingRight = paddingRight;
        this.paddingBottom = paddingBottom;
    }
}
