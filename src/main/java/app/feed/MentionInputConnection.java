/*
 * Wraps the input method connection of a MentionEditText so that deleting treats a mention span as
 * one unit. A single-character backspace from the keyboard is widened to cover any mention it
 * touches, or is turned into DEL key events when the range holds a mention. A DEL key press first
 * selects the whole mention and only a second press deletes it, with ignoreSelection and
 * currentSpan on the edit text carrying that state between calls. setSelection and commitText
 * absorb exceptions from the wrapped connection.
 */
package app.feed;

import android.os.Build;
import android.text.Editable;
import android.text.style.CharacterStyle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import com.ss.android.ugc.aweme.comment.input.text.CommentMentionSpan;

public final class MentionInputConnection extends InputConnectionWrapper {
    public MentionEditText editText;
    /**
     * sendKeyEvent reads the selection from this view, while deleteSurroundingText reads it from
     * editText.
     */
    public final MentionEditText selectionView;

    public MentionInputConnection(MentionEditText mentionEditText, InputConnection inputConnection, MentionEditText selectionView) {
        super(inputConnection, true);
        this.editText = mentionEditText;
        this.selectionView = selectionView;
    }

    @Override
    public final boolean setSelection(int start, int end) {
        // Any exception is reported as false, meaning the selection was not changed.
        try {
            return super.setSelection(start, end);
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public final boolean commitText(CharSequence charSequence, int newCursorPosition) {
        // A NullPointerException is printed and reported as true, so the input method treats the
        // commit as done.
        try {
            return super.commitText(charSequence, newCursorPosition);
        } catch (NullPointerException e) {
            e.printStackTrace();
            return true;
        }
    }

    @Override
    public final boolean deleteSurroundingText(int beforeLength, int afterLength) {
        // Only the one-character backspace (1, 0) is rewritten; any other positive lengths go to
        // the wrapped connection unchanged.
        if (beforeLength == 1) {
            if (afterLength == 0) {
                Editable editable = this.editText.getEditableOrNull();
                if (editable == null) {
                    return false;
                }
                // Empty text returns false without deleting anything.
                if (editable.length() > 0) {
                    MentionEditText mentionEditText = this.editText;
                    Editable current = mentionEditText.getEditableOrNull();
                    if (current == null) {
                        return false;
                    }
                    int length = current.length();
                    // max is one character before the selection start, clamped at 0, and min is
                    // the selection end, clamped to the text length.
                    int max = Math.max(mentionEditText.getSelectionStart() - beforeLength, 0);
                    int min = Math.min(mentionEditText.getSelectionEnd(), length);
                    CharacterStyle[] styles = current.getSpans(0, length, CharacterStyle.class);
                    int rangeStart = max;
                    int rangeEnd = min;
                    boolean startFound = false;
                    boolean endFound = false;
                    // Widen the deleted range so that a mention is removed as a whole.
                    for (CharacterStyle style : styles) {
                        if (style instanceof CommentMentionSpan) {
                            int spanStart = current.getSpanStart(style);
                            int spanEnd = current.getSpanEnd(style);
                            // Example: in "hi @bob" with a mention span 3..7 and the cursor at 7,
                            // max is 6 and min is 7; this test moves rangeStart to 3 and the next
                            // test sets rangeEnd to 7, so 3..7 is deleted instead of 6..7. The
                            // flags let only the first matching span change each end.
                            if (!startFound && spanStart <= max && rangeEnd > max) {
                                rangeStart = spanStart;
                                startFound = true;
                            }
                            if (!endFound && rangeStart < min && rangeEnd >= min) {
                                rangeEnd = spanEnd;
                                endFound = true;
                            }
                        }
                    }

                    Integer[] bounds = {rangeStart, rangeEnd};
                    int from = bounds[0];
                    int to = bounds[1];
                    // Orders the bounds because SpannableStringBuilder.delete rejects an end
                    // before its start.
                    if (from > to) {
                        int swap = from;
                        from = to;
                        to = swap;
                    }

                    // If the range holds a mention span, deletion is passed to sendKeyEvent so the
                    // two-step select-then-delete applies there.
                    CommentMentionRange range = this.editText.findSpanAt(from, to);
                    if (range != null) {
                        CommentMentionSpan[] mentionSpans = editable.getSpans(range.start, range.end, CommentMentionSpan.class);
                        if (mentionSpans != null && mentionSpans.length != 0) {
                            // Let sendKeyEvent handle deleting the mention (KEYCODE_DEL down and up).
                            return sendKeyEvent(new KeyEvent(0, 67)) && sendKeyEvent(new KeyEvent(1, 67));
                        }
                    }
                    // No mention span was found, so the widened or plain range is deleted directly
                    // and reported as handled.
                    editable.delete(from, to);
                    return true;
                }
                return false;
            }
        } else if (beforeLength < 0) {
            // A negative beforeLength is passed on with both lengths negated and swapped.
            return super.deleteSurroundingText(-afterLength, -beforeLength);
        }
        return super.deleteSurroundingText(beforeLength, afterLength);
    }

    @Override
    public final boolean sendKeyEvent(KeyEvent keyEvent) {
        if (keyEvent == null) {
            return false;
        }
        // With a key listener set, every key event goes to it and none reaches the wrapped
        // connection.
        if (this.editText.keyListener != null) {
            View.OnKeyListener onKeyListener = this.editText.keyListener;
            if (onKeyListener != null) {
                return onKeyListener.onKey(this.editText, keyEvent.getKeyCode(), keyEvent);
            }
            return false;
        } else if (keyEvent.getAction() != KeyEvent.ACTION_DOWN || keyEvent.getKeyCode() != KeyEvent.KEYCODE_DEL) {
            return super.sendKeyEvent(keyEvent);
        } else {
            CommentMentionRange range = this.editText.findSpanAt(this.selectionView.getSelectionStart(), this.selectionView.getSelectionEnd());
            if (range == null) {
                this.editText.ignoreSelection = false;
                return super.sendKeyEvent(keyEvent);
            } else if (this.editText.ignoreSelection || this.selectionView.getSelectionStart() == range.start) {
                this.editText.ignoreSelection = false;
                return super.sendKeyEvent(keyEvent);
            } else {
                // First delete press selects the whole mention; the next one removes it.
                this.editText.ignoreSelection = true;
                this.editText.currentSpan = range;
                // API 25 and later get the selection as start then end, earlier versions as end
                // then start.
                if (Build.VERSION.SDK_INT >= 25) {
                    setSelection(range.start, range.end);
                } else {
                    setSelection(range.end, range.start);
                }
                return true;
            }
        }
    }
}
