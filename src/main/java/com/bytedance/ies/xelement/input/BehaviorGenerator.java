/*
 * Builds the five behaviors for the input package. "x-textarea" pairs LynxTextAreaView with the
 * auto-height shadow node. "x-input-ng" and "x-textarea-ng" pair the light input and light text
 * area with their own shadow nodes. "input" and "x-input" both create a LynxInputView and override
 * no shadow node factory. Each factory call returns a new instance.
 */
package com.bytedance.ies.xelement.input;

import app.feed.Behavior;
import app.feed.HostContext;

import com.lynx.tasm.behavior.shadow.ShadowNode;
import com.lynx.tasm.behavior.ui.LynxUI;

import java.util.ArrayList;
import java.util.List;

public class BehaviorGenerator {
  public static List<Behavior> getBehaviors() {
    List<Behavior> behaviors = new ArrayList<>();
    behaviors.add(new Behavior("x-textarea", false, false) {
      @Override
      public LynxUI createUI(HostContext context) {
        return new LynxTextAreaView(context);
      }

      @Override
      public ShadowNode createShadowNode() {
        return new AutoHeightInputShadowNode();
      }
    });
    behaviors.add(new Behavior("x-input-ng", false, true) {
      @Override
      public LynxUI createUI(HostContext context) {
        return new LynxInputLight(context);
      }

      @Override
      public ShadowNode createShadowNode() {
        return new LynxInputLightShadowNode();
      }
    });
    behaviors.add(new Behavior("x-textarea-ng", false, true) {
      @Override
      public LynxUI createUI(HostContext context) {
        return new LynxTextAreaLight(context);
      }

      @Override
      public ShadowNode createShadowNode() {
        return new LynxTextAreaLightShadowNode();
      }
    });
    // Two tag names map to the same view class, so any change to LynxInputView affects both.
    behaviors.add(new Behavior("input", false, false) {
      @Override
      public LynxUI createUI(HostContext context) {
        return new LynxInputView(context);
      }
    });
    behaviors.add(new Behavior("x-input", false, false) {
      @Override
      public LynxUI createUI(HostContext context) {
        return new LynxInputView(context);
      }
    });
    return behaviors;
  }
}
