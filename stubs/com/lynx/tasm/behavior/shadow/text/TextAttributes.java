// Stand-in for the outside hybrid page framework (Lynx): the text style of a text node; LIIIII is
// the font family, LIIIIIZ the font size in px.
package com.lynx.tasm.behavior.shadow.text;

public class TextAttributes {
    public String LIIIII;
    public float LIIIIIZ = -1f;
}
