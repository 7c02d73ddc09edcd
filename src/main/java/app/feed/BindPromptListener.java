/*
 * Callback contract with onAdded, onRemoved and onSkipped; BindPromptEvents keeps implementations
 * of it in its sets.
 */
package app.feed;

public interface BindPromptListener {
    void onAdded();

    void onRemoved();

    void onSkipped();
}
