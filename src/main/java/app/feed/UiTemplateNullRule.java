/*
 * Cache rule, tagged BY_UITEMPLATENULL, that keeps a push message only when it has a UI template.
 */
package app.feed;

public final class UiTemplateNullRule extends BaseCacheRule {

    public UiTemplateNullRule() {
        super(PushDecision.BY_UITEMPLATENULL);
    }

    @Override
    public final boolean shouldKeep(InnerPushMessage data, boolean forceMarkRead) {
        return data.uiTemplate != null;
    }
}
