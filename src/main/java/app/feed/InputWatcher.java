package app.feed;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import com.ss.android.ugc.aweme.profile.model.User;

/**
 * Controller of the comment input bar (CommentInputBarView): routes the bar's focus, text and
 * button events to a CommentInputPresenter and its emoji-panel keys to a CommentKeyListener, keeps
 * the draft (reply target) in the input view model and enables sending only for text that may be
 * published.
 */
public final class InputWatcher implements TextWatcher, CommentPanelListener {
    /** Longest trimmed text CommentInputPresenter publishes. */
    public static final int MAX_LENGTH = 150;

    public final CommentInputViewModel viewModel;
    public final CommentInputBarView editor;
    public final MentionEditText editText;
    public final Context context;

    public InputWatcher(CommentInputViewModel viewModel, CommentInputBarView editor) {
        this.viewModel = viewModel;
        this.editor = editor;
        this.editText = editor.editText;
        this.context = editor.getContext();
        editor.setInputPanelListener(new CommentInputPresenter(this));
        editor.setEmojiPanelListener(new CommentKeyListener(this));
    }

    /** The draft's reply target; a ReplyInfo of the aweme id alone resets it to a plain comment. */
    public void setReplyInfo(ReplyInfo info) {
        viewModel.draftData.updateValue(info);
    }

    public CharSequence getText() {
        Editable text = editText.getText();
        return text != null ? text : "";
    }

    public void appendText(String text) {
        editText.append(text);
    }

    /** A connection to the edit text, through which key events reach it as typed keys. */
    public InputConnection getInputConnection() {
        return editText.onCreateInputConnection(new EditorInfo());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /** Sending is enabled for non-blank text whose trimmed length is at most MAX_LENGTH. */
    @Override
    public void afterTextChanged(Editable s) {
        boolean sendable = s != null && !StringReplaceKt.isBlank(s) && StringSearchKt.trim(s).length() <= MAX_LENGTH;
        editor.sendButton.setEnabled(sendable);
    }

    @Override
    public void onDismiss() {
        editor.hideInputPanel();
    }

    @Override
    public void onDraftChanged(ReplyInfo info) {
        setReplyInfo(info);
    }

    /** Starts a mention of keyword: "@" and the keyword go into the text, and the mention panel opens. */
    @Override
    public void onMentionSearch(String keyword) {
        appendText("@" + keyword);
        editor.showMentionPanel();
    }

    /** A user picked from the panel is mentioned by nickname. */
    @Override
    public void onUserClick(User user) {
        if (user != null && user.nickname != null) {
            appendText("@" + user.nickname + " ");
        }
    }
}
