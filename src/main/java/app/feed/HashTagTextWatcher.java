/*
 * Text listener for the hashtag edit box that turns edits into panel actions. A single typed '@'
 * opens the mention panel, a '#' word ending at the cursor starts a hashtag search, and anything
 * else dismisses the suggestions. It writes selectionRange and hashTagNotFound on the shared
 * HashTagPanel and ignores edits while the edit text lacks focus.
 */
package app.feed;

import kotlin.Pair;

public final class HashTagTextWatcher implements TextChangeListener {

    public HashTagPanel hashTagPanel;

    public HashTagTextWatcher(HashTagPanel hashTagPanel) {
        this.hashTagPanel = hashTagPanel;
    }

    @Override
    public final void onTextChangedWithLimit(final CharSequence s, int start, int before, final int count, boolean canInput) {
        CreativeToolLog.info(
                "onTextChanged: s: " + s + ", start: " + start + ", before: " + before + ", count: " + count + ", selection: " +
                        this.hashTagPanel.getEditText().getSelectionEnd());

        if (!this.hashTagPanel.getEditText().isFocused()) {
            return;
        }

        // 单个输入的字符为 '@' 时打开提及面板
        if (count != 0 && count <= 1 && (before != 1 || count != 1) && start < s.length() && s.charAt(start) == '@') {
            hashTagPanel.searchController.showMentionPanel();
            return;
        }

        String keyword = null;

        int selectionEnd = hashTagPanel.getEditText().getSelectionEnd();
        // The backward scan runs only when canInput is false. It collects characters from just
        // before the cursor until it meets a space (no keyword) or a '#' (the keyword is the
        // collected text reversed).
        if (!canInput && s.length() != 0) {
            int start1 = selectionEnd == 0 ? 0 : selectionEnd - 1;
            StringBuilder hashTagBuilder = new StringBuilder();
            while (start1 >= 0) {
                char charAt = s.charAt(start1);
                if (charAt == ' ') {
                    break;
                } else if (charAt == '#') {
                    keyword = kotlin.text.StringsKt.reversed((CharSequence) hashTagBuilder.toString()).toString();
                    break;
                }
                hashTagBuilder.append(charAt);
                start1--;
            }
        }

        if (keyword != null) {
            // For "go #cat" with the cursor at 7, the scan reads t, a, c, then hits '#', which
            // yields "cat" and sets the range to (4, 7). A '#' just before the cursor gives an
            // empty keyword that is still searched.
            hashTagPanel.selectionRange = new Pair<>(selectionEnd - keyword.length(), selectionEnd);
            hashTagPanel.hashTagNotFound = false;
            hashTagPanel.searchController.search(keyword);
        } else {
            hashTagPanel.hashTagNotFound = true;
            hashTagPanel.suggestionPanel.dismiss();
            hashTagPanel.searchController.setSearching(true);
        }
    }

    @Override
    public final void onTextChanged(final CharSequence s) {
        CreativeToolLog.info("afterTextChanged: " + s + ", selection: " + hashTagPanel.getEditText().getSelectionEnd());
        hashTagPanel.updateText(s.toString());
    }

    @Override
    public final void onTextChangedRange(CharSequence s, int start, int count, int after) {
        CreativeToolLog.info(
                "beforeTextChanged: s: " + s + ", start: " + start + ", count: " + count + ", after: " + after + ", selection: " +
                        hashTagPanel.getEditText().getSelectionEnd());
    }


    @Override
    public final void onTextCleared() {
        CreativeToolLog.info("onMaximumTextLength");
        if (!hashTagPanel.getEditText().isFocused()) {
            return;
        }
        hashTagPanel.suggestionPanel.dismiss();
        hashTagPanel.searchController.setSearching(true);
    }

}
