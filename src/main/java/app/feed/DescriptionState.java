/*
 * Mutable description state; a translation counts as visible only when it is both flagged shown
 * and present.
 */
package app.feed;

public final class DescriptionState {

    public boolean translationShown;

    public DescriptionTranslationData translation;

    public SpannableDescription text;

    public RichTextChain transformed;

    public final boolean isTranslationVisible() {
        return translationShown && translation != null;
    }
}
