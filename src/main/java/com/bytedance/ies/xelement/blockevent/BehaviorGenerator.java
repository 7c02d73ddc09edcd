/*
 * Builds the list of behaviors this package registers. It holds a single entry named
 * "x-block-touch", whose UI factory returns a new LynxBlockTouchView for the given host context.
 */
package com.bytedance.ies.xelement.blockevent;

import app.feed.Behavior;
import app.feed.HostContext;

import com.lynx.tasm.behavior.ui.LynxUI;

import java.util.ArrayList;
import java.util.List;

public class BehaviorGenerator {
  public static List<Behavior> getBehaviors() {
    List<Behavior> behaviors = new ArrayList<>();
    behaviors.add(new Behavior("x-block-touch", false, true) {
      @Override
      public LynxUI createUI(HostContext context) {
        return new LynxBlockTouchView(context);
      }
    });
    return behaviors;
  }
}
