/*
 * Builds a new list on every call with three refresh behaviors, in this order: x-refresh-view for
 * the pull view, then x-refresh-header and x-refresh-footer.
 */
package com.bytedance.ies.xelement.refresh;

import app.feed.Behavior;

import java.util.ArrayList;
import java.util.List;

public class BehaviorGenerator {

    public static List<Behavior> getBehaviors() {
        List<Behavior> behaviors = new ArrayList<>();
        behaviors.add(new BehaviorGenerator$1("x-refresh-view"));
        behaviors.add(new BehaviorGenerator$2("x-refresh-header"));
        behaviors.add(new BehaviorGenerator$3("x-refresh-footer"));
        return behaviors;
    }
}
