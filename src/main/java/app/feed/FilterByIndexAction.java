/*
 * Predicate over EmojiInfo that passes when SystemEmojiManager.isMaskMatch accepts the captured
 * index together with the item's businessType.
 */
package app.feed;

import kotlin.jvm.functions.Function1;

public final class FilterByIndexAction extends ArityLambda
    implements Function1<EmojiInfo, Boolean> {

    public int index;

    public FilterByIndexAction(int index) {
        super(1);
        this.index = index;
    }

    @Override
    public Boolean invoke(EmojiInfo emojiInfo) {
        return Boolean.valueOf(SystemEmojiManager.isMaskMatch(index, emojiInfo.businessType));
    }
}
