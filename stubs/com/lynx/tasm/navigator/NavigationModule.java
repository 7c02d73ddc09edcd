// Stand-in for the outside hybrid page framework (Lynx): the native module a page script uses to
// open other pages, registered under NAME.
package com.lynx.tasm.navigator;

public class NavigationModule {
    public static final String NAME = "NavigationModule";
}
