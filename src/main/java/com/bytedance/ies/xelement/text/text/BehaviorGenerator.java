/*
 * Returns a new list of four text behaviors on every call, in this order: x-text, x-inline-image
 * and x-inline-truncation from the numbered classes, then x-inline-text from XInlineTextBehavior.
 */
package com.bytedance.ies.xelement.text.text;

import app.feed.Behavior;

import java.util.ArrayList;
import java.util.List;

public class BehaviorGenerator {

    public static List<Behavior> getBehaviors() {
        List<Behavior> behaviors = new ArrayList<>();
        behaviors.add(new BehaviorGenerator$1("x-text"));
        behaviors.add(new BehaviorGenerator$2("x-inline-image"));
        behaviors.add(new BehaviorGenerator$3("x-inline-truncation"));
        behaviors.add(new XInlineTextBehavior("x-inline-text"));
        return behaviors;
    }
}
