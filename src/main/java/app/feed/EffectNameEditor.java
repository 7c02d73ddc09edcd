package app.feed;

/**
 * The field where the user names an effect.
 */
public interface EffectNameEditor {
    void setText(CharSequence text);
}
