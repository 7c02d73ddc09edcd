// Stand-in for the outside hybrid page framework (Lynx image loader): the self-typed image
// request builder a controller builder is bound by.
package com.lynx.tasm.ui.image;

public interface n<BUILDER extends n<BUILDER, REQUEST, IMAGE, INFO>, REQUEST, IMAGE, INFO> {
}
