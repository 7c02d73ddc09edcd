/*
 * Text field that treats @mention spans as single units. Every text change rebuilds spanRanges
 * from the CommentMentionSpan spans and drops any span whose text no longer equals its
 * mentionText. onSelectionChanged then uses those ranges to tell the CommentTextListener whether
 * the caret is typing an @ query, and to move a caret or selection out of the inside of a mention.
 * getMentionStructs exports the surviving spans as TextExtraStruct values with current offsets,
 * and text that is empty or only spaces counts as having no editable at all.
 */
package app.feed;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.TextView;

import com.ss.android.ugc.aweme.comment.input.text.CommentMentionSpan;
import com.ss.android.ugc.aweme.model.TextExtraStruct;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class MentionEditText extends BaseEditText {
    /**
     * Only read in onSelectionChanged: a selection exactly matching this range, in either
     * direction, is left alone.
     */
    public CommentMentionRange currentSpan;
    /**
     * Cleared in onSelectionChanged when the selection ends at a mention's end; nothing here sets
     * it true.
     */
    public volatile boolean ignoreSelection;
    public View.OnKeyListener keyListener;
    public CommentTextListener listener;
    /**
     * Rebuilt on each onTextChanged in the order getMentionSpans returns; the scans in
     * onSelectionChanged stop early and depend on that order.
     */
    public final List<CommentMentionRange> spanRanges = new ArrayList<>();
    public CharSequence hintText = "";

    public MentionEditText(Context context, AttributeSet attributeSet) {
      this(context, attributeSet, (byte) 0);
    }

    /**
     * Every constructor ends in the char variant, so FontConfig and the initial empty text are
     * applied the same way whichever one is used.
     */
    public MentionEditText(Context context, AttributeSet attributeSet, byte b) {
      this(context, attributeSet, (char) 0);
    }

    public MentionEditText(Context context, AttributeSet attributeSet, char c) {
      // editTextStyle is the default style attribute, so the field keeps platform EditText styling
      // unless attributeSet overrides it.
      super(context, attributeSet, android.R.attr.editTextStyle);

      if (FontConfig.getInstance().enabled) {
        FontConfig.getInstance().applyTo(this, attributeSet);
      }

      setText(null);
    }

      /**
       * Returns the first range with start <= i and i2 <= end, both bounds inclusive; e.g. a range
       * 3..8 matches a caret at 3 or 8 as well as at 5. Returns null when no range contains both
       * points.
       */
      public final CommentMentionRange findSpanAt(int i, int i2) {
        for (CommentMentionRange commentMentionRange : this.spanRanges) {
          if (commentMentionRange.start <= i && i2 <= commentMentionRange.end) {
            return commentMentionRange;
          }
        }
        return null;
      }

      public final void applyHint() {
        setHint(this.hintText);
      }

      /**
       * Returns null for blank text or missing spans, otherwise one struct per span that has a
       * textExtra, in span order. The structs are the spans' own objects, so their start and end
       * are overwritten in place with the span's current offsets.
       */
      public final List<TextExtraStruct> getMentionStructs() {
        Editable editableOrNull = getEditableOrNull();
        if (editableOrNull == null) {
          return null;
        }

        ArrayList arrayList = new ArrayList();
        CommentMentionSpan[] mentionSpans = getMentionSpans();
        if (mentionSpans == null) {
          return null;
        }

        for (CommentMentionSpan commentMentionSpan : mentionSpans) {
          if (commentMentionSpan.textExtra != null) {
            TextExtraStruct textExtraStruct = commentMentionSpan.textExtra;
            textExtraStruct.start = editableOrNull.getSpanStart(commentMentionSpan);
            textExtraStruct.end = editableOrNull.getSpanEnd(commentMentionSpan);
            arrayList.add(textExtraStruct);
          }
        }

        return arrayList;
      }

      public final CommentMentionSpan[] getMentionSpans() {
        Editable editableOrNull = getEditableOrNull();
        if (editableOrNull == null) { return null; }

        // Covers the whole text; the method returns null instead when getEditableOrNull finds the
        // text blank.
        CommentMentionSpan[] commentMentionSpanArr = editableOrNull.getSpans(0, String.valueOf(getText()).length(), CommentMentionSpan.class);
        if (commentMentionSpanArr.length > 1) {
          // Sorted with SpanStartComparator only when there are two or more spans.
          java.util.Arrays.sort(commentMentionSpanArr, new SpanStartComparator(editableOrNull));
        }

        return commentMentionSpanArr;
      }

      /**
       * Null when the text is null, empty or made only of ' ' characters; e.g. "   " gives null
       * while "  a" gives the editable. Only ' ' is removed before the length test, so text of
       * tabs or newlines still counts as content.
       */
      public final Editable getEditableOrNull() {
        Editable editable = getText();
        if (getText() == null || String.valueOf(editable).length() == 0 || StringUtils.replace(String.valueOf(getText()), " ", "", false).length() == 0) {
          return null;
        }
        return getText();
      }

      @Override
      public final void dispatchWindowFocusChanged(boolean z) {
        // Below API 28 the call passes straight through; from 28 on, a SecurityException from the
        // superclass is printed and not propagated.
        if (Build.VERSION.SDK_INT < 28) {
          super.dispatchWindowFocusChanged(z);
        } else {
          try {
            super.dispatchWindowFocusChanged(z);
          } catch (SecurityException e) {
            e.printStackTrace();
          }
        }
      }

      @Override
      public final InputConnection onCreateInputConnection(EditorInfo editorInfo) {
        // Wraps the superclass connection in MentionInputConnection, with this view passed twice;
        // when the superclass gives no connection, null is returned unwrapped.
        InputConnection onCreateInputConnection = super.onCreateInputConnection(editorInfo);

        if (onCreateInputConnection == null) { return null; }

        return new MentionInputConnection(this, onCreateInputConnection, this);
      }

      @Override
      public final void onFocusChanged(boolean z, int i, Rect rect) {
        // Same SecurityException handling as dispatchWindowFocusChanged.
        if (Build.VERSION.SDK_INT < 28) {
          super.onFocusChanged(z, i, rect);
        } else {
          try {
            super.onFocusChanged(z, i, rect);
          } catch (SecurityException e) {
            e.printStackTrace();
          }
        }
      }

      @Override
      public final void onSelectionChanged(int i, int i2) {
        boolean z = false;
        super.onSelectionChanged(i, i2);

        CommentMentionRange commentMentionRange = null;

        // 是光标选择，不是范围选择
        if (i == i2) {
          // Blank text always disables mention search.
          Editable editableOrNull = getEditableOrNull();
          if (editableOrNull == null) {
            if (this.listener != null) {
              this.listener.onEnabledChanged(false);
            }
            return;
          }

          // A caret at a mention's start counts as outside it, so the else branch runs and typing
          // just before the mention still searches.
          CommentMentionRange findSpanAt = findSpanAt(i, i2);

          // 在范围之内，但不是起点
          if (findSpanAt != null && findSpanAt.start != i) {
            if (this.listener != null) {
              this.listener.onEnabledChanged(false);
            }
          } else {
            // 找到光标之前的最后一个范围
            Iterator<CommentMentionRange> it = this.spanRanges.iterator();
            do {
              if (!it.hasNext()) { break; }
              CommentMentionRange next = it.next();
              // Stops at the first range ending past the caret, so commentMentionRange ends up as
              // the last range ending at or before i.
              if (next.end > i) { break; }
              commentMentionRange = next;
            } while (true);

            // 上一个区间的末尾
            int i3 = commentMentionRange != null ? commentMentionRange.end : 0;
            // 上一个范围末尾到光标之间的内容，用于判断是否在输入 @
            String obj = editableOrNull.subSequence(i3, Math.min(i, editableOrNull.length())).toString();

            // No '@' since the last mention, or an enabled login delay, turns the search off;
            // otherwise it is turned on and the last element of that text split on '@' becomes the
            // query.
            if (!CharSequenceSearchUtils.containsChar(
                    obj
                    , '@'
            ) || CommentLoginDelay.isLoginDelayEnabled()) {
              if (this.listener != null) {
                this.listener.onEnabledChanged(false);
              }
            } else {
              String last = UrlListUtils.getLast(CharSequenceSearchUtils.split(obj, new char[]{'@'}));
              if (this.listener != null) {
                this.listener.onEnabledChanged(true);
                this.listener.onTextChanged(last);
              }
            }
          }
        }

        // From here the same handling applies to carets and range selections.
        final CommentMentionRange currentMentionRange = this.currentSpan;

        if (currentMentionRange != null && ((currentMentionRange.start == i && currentMentionRange.end == i2) || (currentMentionRange.start == i2 && currentMentionRange.end == i))) {
          return;
        }

        // Reaching the end of a mention clears ignoreSelection.
        final CommentMentionRange findSpanAt2 = findSpanAt(i, i2);
        if (findSpanAt2 != null && findSpanAt2.end == i2) {
          this.ignoreSelection = false;
        }

        for (CommentMentionRange span_r : this.spanRanges) {
          // Matches a range when either selection end lies strictly inside it, start < p < end; a
          // caret exactly at either edge is left alone.
          if ((span_r.start + 1 <= i && span_r.end > i) || (span_r.start + 1 <= i2 && span_r.end > i2)) {
            try {
              if (i == i2) {
                // The caret jumps to the nearer edge, ties going to the end: for range 10..16,
                // caret 13 gives 3 - 3 = 0 and moves to 16, while caret 12 gives 2 - 4 = -2 and
                // moves to 10.
                if (i - span_r.start - (span_r.end - i) >= 0) {
                  z = true;
                }
                setSelection(z ? span_r.end : span_r.start);
              } else {
                // A range selection is widened over the whole mention: an end inside it is pushed
                // to the mention's end, a start inside it pulled back to its start.
                if (i2 < span_r.end) {
                  setSelection(i, span_r.end);
                }
                if (i > span_r.start) {
                  setSelection(span_r.start, i2);
                }
              }
              // Only the first matching range is handled; setSelection re-enters this method with
              // the adjusted bounds.
              return;
            } catch (IndexOutOfBoundsException e2) {
              e2.printStackTrace();
              return;
            }
          }
        }
      }

      @Override
      public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        super.onTextChanged(charSequence, i, i2, i3);

        // Ranges are rebuilt from scratch on each change, because an edit can shift or break
        // existing spans.
        this.spanRanges.clear();

        // 重新读取当前输入框文本范围
        CommentMentionSpan[] commentMentionSpanArr = getMentionSpans();
        if (commentMentionSpanArr != null) {
          for (CommentMentionSpan commentMentionSpan : commentMentionSpanArr) {
            int spanStart = getEditableText().getSpanStart(commentMentionSpan);
            int spanEnd = getEditableText().getSpanEnd(commentMentionSpan);

            CommentMentionRange range = new CommentMentionRange(spanStart, spanEnd);

            // A span whose covered text no longer equals its mentionText, e.g. after a character
            // inside it is deleted, is removed so that text becomes plain; only intact spans get a
            // range.
            if (!TextUtils.equals(getEditableText().subSequence(range.start, range.end).toString(), commentMentionSpan.mentionText)) {
              getEditableText().removeSpan(commentMentionSpan);
            } else {
              this.spanRanges.add(range);
            }
          }
        }
      }

      @Override
      public final boolean onTouchEvent(MotionEvent event) {
        final boolean onTouchEvent = super.onTouchEvent(event);
        // On ACTION_UP, performClick runs and the event is reported as consumed even if the
        // superclass did not consume it; other actions return the superclass result.
        if (event.getAction() != MotionEvent.ACTION_UP) { return onTouchEvent; }
        performClick();
        return true;
      }

      @Override
      public final boolean performClick() {
        return super.performClick();
      }

      @Override
      public final boolean requestFocus(int i, Rect rect) {
        // Focus requests fail while isShown is false, e.g. when this view or an ancestor is
        // hidden.
        if (!isShown()) {
          return false;
        }
        return super.requestFocus(i, rect);
      }

      public final void setHintText(CharSequence charSequence) {
        // Stored so applyHint can set it again later, then applied at once.
        this.hintText = charSequence;
        applyHint();
      }

      public final void setInputEditTextListener(CommentTextListener commentTextListener) {
        this.listener = commentTextListener;
      }

      @Override
      public final void setOnKeyListener(View.OnKeyListener onKeyListener) {
        // Keeps its own reference to the listener as well as registering it.
        this.keyListener = onKeyListener;
        super.setOnKeyListener(onKeyListener);
      }

      @Override
      public final void setText(CharSequence charSequence, TextView.BufferType bufferType) {
        // Any exception from the superclass setText is caught and dropped, so the caller never
        // sees a failed set.
        try {
          super.setText(charSequence, bufferType);
        } catch (Exception e) {
        }
      }
  }
