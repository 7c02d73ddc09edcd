// Stand-in for the outside hybrid page framework (Lynx): a decoded page template. The code only
// passes it along, and the framework's decoder is not rebuilt, so it carries nothing.
package com.lynx.tasm;

public class TemplateBundle {
}
