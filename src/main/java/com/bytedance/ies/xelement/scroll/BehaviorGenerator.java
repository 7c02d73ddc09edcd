/*
 * Returns a new list on every call holding two behaviors: x-scroll-view for the scroll view, then
 * x-bounce-view for the bounce view.
 */
package com.bytedance.ies.xelement.scroll;

import app.feed.Behavior;

import java.util.ArrayList;
import java.util.List;

public class BehaviorGenerator {

    public static List<Behavior> getBehaviors() {
        List<Behavior> behaviors = new ArrayList<>();
        behaviors.add(new BehaviorGenerator$1("x-scroll-view"));
        behaviors.add(new BehaviorGenerator$2("x-bounce-view"));
        return behaviors;
    }
}
