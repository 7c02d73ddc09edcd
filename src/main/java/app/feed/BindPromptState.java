/*
 * Exposes the bind-prompt entity held in a lazily created value and derives the skippable flag
 * from it, falling back to false when there is no entity.
 */
package app.feed;

public final class BindPromptState {
    public static final BindPromptState instance = BindPromptStateCompanion.instance;
    public final LazyFactoryValue entityHolder = LazyFactory.create(StringTable.get(636));

    public BindPromptState() {
    }

    public BindPromptState(byte b) {
    }

    /**
     * Unchecked cast: the lazy value must hold a BindPromptEntity or null, otherwise a
     * ClassCastException is thrown here.
     */
    public final BindPromptEntity getEntity() {
        return (BindPromptEntity) this.entityHolder.getValue();
    }

    public final boolean isSkippable() {
        BindPromptEntity entity = getEntity();
        return entity != null ? entity.skippable : false;
    }
}
