// Stand-in for the outside hybrid page framework (Lynx): the view group a page is built into,
// handed to the page builder as it is.
package com.lynx.tasm;

public class o {
}
