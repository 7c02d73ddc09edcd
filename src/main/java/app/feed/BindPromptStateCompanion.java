/*
 * Supplies the shared BindPromptState that BindPromptState.instance points to.
 */
package app.feed;

public final class BindPromptStateCompanion {
    public static final BindPromptState instance = new BindPromptState((byte) 0);
}
