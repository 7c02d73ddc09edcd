package app.feed;

/**
 * Decides whether an in-app push may be shown: the first cache rule that drops it names the
 * decision; a push already shown outside the app is a duplicate; otherwise it passes.
 */
public final class PushDecider {
    private static final BaseCacheRule[] RULES = {
            new InvalidCacheRule(),
            new UiTemplateNullRule(),
            new PermissionCacheRule(),
            new ExpirationCacheRule(),
            new FrequencyCacheRule(),
    };

    private PushDecider() {
    }

    public static PushDecision decide(InnerPushMessage message) {
        for (BaseCacheRule rule : RULES) {
            if (!rule.shouldKeep(message, false)) {
                return rule.decision;
            }
        }
        // The ids of pushes shown outside the app, kept as a JSON list of strings.
        String shown = LocalPrefs.getPrefs().getString("record_for_external_displayed_id_list", "");
        if (shown != null && shown.contains("\"" + message.id + "\"")) {
            return PushDecision.BY_DUPLICATION;
        }
        return PushDecision.PASS;
    }
}
