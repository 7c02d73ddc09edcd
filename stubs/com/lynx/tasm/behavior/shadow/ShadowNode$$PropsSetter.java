// Stand-in for the outside hybrid page framework (Lynx): the generated props setter at the root of
// the shadow node setters. A node setter handles its own prop names and passes the others up; the
// stand-in engine lays out no common props, so names reaching here are ignored.
package com.lynx.tasm.behavior.shadow;

import app.feed.Props;

public class ShadowNode$$PropsSetter {
    public void L(ShadowNode node, String name, Props props) {
    }
}
