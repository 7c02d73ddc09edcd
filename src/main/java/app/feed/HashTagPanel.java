package app.feed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.ss.android.ugc.aweme.creativetool.model.AVChallenge;
import com.ss.android.ugc.aweme.creativetool.publish.PublishTitleInfo;

import kotlin.Pair;
import kotlin.Unit;

/**
 * The title editor's hashtag presenter on the photo publish panels (PhotoDescContainer,
 * PhotoCoverContainer): it wires the title field to HashTagTextWatcher and the "#" toggle to
 * HashTagClickListener. A "#keyword" typed before the cursor is searched through the editor
 * callback (onSearch); the callback's results come back as drafts and are shown in the suggestion
 * panel (the rich editor) while the presenter is not locked. Picking a challenge puts "#name " in
 * place of the typed keyword. Title text changes go to the callback's title info.
 */
public final class HashTagPanel {
    public final TitleInputView titleInput;
    public final HashTagPanelApi richEditor;
    public final View leftToggle;
    public final View rightToggle;
    public final EditorCallback callback;
    public final InputMethodManager inputMethodManager;
    public final EditHolder editHolder;
    public final SearchController searchController;
    public final SuggestionPanel suggestionPanel;
    /** The [start, end) range of the "#keyword" being searched, in the title text. */
    public Pair<Integer, Integer> selectionRange;
    /** Set while no "#keyword" stands before the cursor; drafts are not shown then. */
    public boolean hashTagNotFound = true;
    /** Set by hide and setLocked(true): drafts are not shown until the next search. */
    public boolean locked;

    public HashTagPanel(TitleInputView titleInput, HashTagPanelApi richEditor, View leftToggle, View rightToggle, EditorCallback callback) {
        this.titleInput = titleInput;
        this.richEditor = richEditor;
        this.leftToggle = leftToggle;
        this.rightToggle = rightToggle;
        this.callback = callback;
        this.editHolder = new EditHolder();
        this.searchController = new SearchController();
        this.suggestionPanel = new SuggestionPanel();
        this.inputMethodManager = (InputMethodManager) titleInput.getEditText().getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        titleInput.setTextWatcher(new HashTagTextWatcher(this));
        leftToggle.setOnClickListener(new HashTagClickListener(this));
        richEditor.setSelectedListener(challenge -> {
            onChallengeSelected(challenge);
            return Unit.INSTANCE;
        });
    }

    public EditText getEditText() {
        return titleInput.getEditText();
    }

    /** The picked challenge replaces the typed "#keyword" and is reported to the callback. */
    private void onChallengeSelected(AVChallenge challenge) {
        if (challenge == null) {
            return;
        }
        Pair<Integer, Integer> range = selectionRange;
        EditText editText = getEditText();
        String name = "#" + challenge.chaName + " ";
        if (range != null && range.getFirst() > 0 && range.getSecond() <= editText.length()) {
            // The range starts after the '#', which is replaced too.
            editText.getText().replace(range.getFirst() - 1, range.getSecond(), name);
        } else {
            editText.getText().insert(Math.max(editText.getSelectionEnd(), 0), name);
        }
        selectionRange = null;
        hashTagNotFound = true;
        richEditor.hide();
        callback.onChallengeSelected(challenge);
    }

    /** The title text changed: the callback's title info takes it with the current extras. */
    public void updateText(String text) {
        callback.updateTitleInfo(text, callback.getTitleExtras());
    }

    /** Nothing here keeps the title: the field holds it and updateText reports its changes. */
    public void setTitle(String title) {
    }

    public void setTitleInfo(PublishTitleInfo titleInfo) {
        if (titleInfo == null) {
            return;
        }
        titleInput.setTitle(titleInfo.title, titleInfo.titleExtras, true);
    }

    /**
     * The keyboard came up on the shown page (PhotoDesc/PhotoCoverKeyboardListener): a "#keyword"
     * still before the cursor is searched again, so its suggestions come back.
     */
    public void refresh() {
        Pair<Integer, Integer> range = selectionRange;
        CharSequence text = getEditText().getText();
        if (hashTagNotFound || range == null || range.getFirst() < 0 || range.getFirst() > range.getSecond() || range.getSecond() > text.length()) {
            return;
        }
        searchController.search(text.subSequence(range.getFirst(), range.getSecond()).toString());
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
        if (locked) {
            richEditor.hide();
        }
    }

    /** A user picked for a mention: "@nickname " goes in at the cursor. */
    public void setUserItem(UserItem user) {
        if (user == null || user.user == null) {
            return;
        }
        EditText editText = getEditText();
        editText.getText().insert(Math.max(editText.getSelectionEnd(), 0), "@" + user.user.nickname + " ");
    }

    /** Search results: shown as a list (state 2), or in the panel's empty state (3) when none. */
    public void onDraftUpdate(DraftState draft) {
        if (locked || hashTagNotFound || draft == null) {
            return;
        }
        richEditor.showState(draft.challenges.isEmpty() ? 3 : 2, draft);
    }

    public void hide() {
        setLocked(true);
        EditText editText = getEditText();
        inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        editText.clearFocus();
    }

    public void release() {
        titleInput.setTextWatcher(null);
        leftToggle.setOnClickListener(null);
        richEditor.setSelectedListener(null);
    }

    /** The view the soft keyboard is shown for: the title field. */
    public final class EditHolder {
        public View getView() {
            return getEditText();
        }
    }

    /** The "#keyword" search through the editor callback. */
    public final class SearchController {
        public void search(String keyword) {
            locked = false;
            richEditor.showState(1, null);
            callback.onSearch(keyword);
        }

        /** Nothing reads the searching state; the panel's state 1 shows it. */
        public void setSearching(boolean searching) {
        }

        /** An '@' was typed: the hashtag suggestions give way to the mention entry. */
        public void showMentionPanel() {
            hashTagNotFound = true;
            richEditor.hide();
        }
    }

    /** The suggestion list (the rich editor) as the text watcher closes it. */
    public final class SuggestionPanel {
        public void dismiss() {
            richEditor.hide();
        }
    }
}
