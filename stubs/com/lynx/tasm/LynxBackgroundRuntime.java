// Stand-in for the outside hybrid page framework (Lynx): a script runtime a page may be started
// on ahead of its view. The stand-in has no script engine, so it carries nothing.
package com.lynx.tasm;

public class LynxBackgroundRuntime {
}
