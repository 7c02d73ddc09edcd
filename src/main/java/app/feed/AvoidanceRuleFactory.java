/*
 * Turns an AvoidResult code into its matching rule and keeps one instance per code in a static
 * map, so repeated calls for the same code return the same object.
 */
package app.feed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class AvoidanceRuleFactory {
    public static final Map<Integer, AvoidanceRule> cache = new LinkedHashMap<>();

    public static AvoidanceRule getRule(int typeCode) {
        Map<Integer, AvoidanceRule> m = cache;

        AvoidanceRule cached;
        if ((cached = m.get(typeCode)) != null) {
            return cached;
        } else {
            // Codes other than the seven listed below yield null, and that null is stored and
            // returned.
            AvoidanceRule rule = null;
            if (typeCode == (AvoidResult.AVOID_BY_LIVE.code)) {
                rule = new LiveAvoidance();
            } else if (typeCode == (AvoidResult.AVOID_BY_SHOOTING.code)) {
                rule = new CreationPageBlocker();
            } else if (typeCode == (AvoidResult.AVOID_BY_ALBUM.code)) {
                rule = new AlbumAvoidance();
            } else if (typeCode == (AvoidResult.AVOID_BY_KEYBOARD.code)) {
                rule = new AvoidKeyboardRule();
            } else if (typeCode == (AvoidResult.AVOID_BY_COMMERCEAD.code)) {
                rule = new CommerceAdAvoidance();
            } else if (typeCode == (AvoidResult.AVOID_BY_POPUP_WINDOW.code)) {
                rule = new PopupWindowAvoidance();
            } else if (typeCode == (AvoidResult.AVOID_BY_EXTERNAL_HANDLER.code)) {
                rule = new ExternalHandlerAvoidance();
            }
            // Because rules are shared, setting next on a returned rule changes it for every
            // caller that asks for the same code.
            m.put(typeCode, rule);
            return rule;
        }
    }
}
