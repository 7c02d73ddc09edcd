package app.feed;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Finds the avoidance rules a push message asks for: the scenes of its config, each turned into
 * its rule by AvoidanceRuleFactory and linked in the listed order through the rules' next field.
 */
public final class AvoidanceRegistry {

    /**
     * The first rule of the message's chain, or null when its config names no known scene. The
     * factory's rules are shared, so every call relinks them and ends the chain at its last rule;
     * a scene listed twice is linked once.
     */
    public static AvoidanceRule find(InnerPushMessage message) {
        PushConfig config = message.config;
        List<Integer> scenes = config != null ? config.avoidScenes : null;
        if (scenes == null) {
            return null;
        }
        AvoidanceRule head = null;
        AvoidanceRule tail = null;
        Set<Integer> linked = new HashSet<>();
        for (Integer code : scenes) {
            if (code == null || !linked.add(code)) {
                continue;
            }
            AvoidanceRule rule = AvoidanceRuleFactory.getRule(code);
            if (rule == null) {
                continue;
            }
            if (tail == null) {
                head = rule;
            } else {
                tail.next = rule;
            }
            tail = rule;
        }
        if (tail != null) {
            tail.next = null;
        }
        return head;
    }

    private AvoidanceRegistry() {
    }
}
