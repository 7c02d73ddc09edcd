// Stand-in for the outside hybrid page framework: LynxEnv.
package com.lynx.tasm;

public class LynxEnv  {
}
