package com.bytedance.ies.xelement.input;

import app.feed.TextLayoutUtil;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.TextView;

/**
 * Rejects an edit that would make the text area's text take more than maxLines lines at its
 * current width. 0 or less sets no limit.
 */
public class MaxLinesInputFilter implements InputFilter {
  public final LynxTextAreaLight textArea;
  public final int maxLines;

  public MaxLinesInputFilter(LynxTextAreaLight textArea, int maxLines) {
    this.textArea = textArea;
    this.maxLines = maxLines;
  }

  @Override
  public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
    if (maxLines <= 0) {
      return null;
    }
    // The text as it would be after the edit: dest with dstart..dend replaced by source's start..end.
    CharSequence result = new StringBuilder(dest.length() + end - start)
        .append(dest, 0, dstart)
        .append(source, start, end)
        .append(dest, dend, dest.length());
    TextView view = (TextView) textArea.mView;
    int lines = TextLayoutUtil.createLayout(result, view, textArea.getWidth()).getLineCount();
    // null keeps the edit as typed; "" drops it.
    return lines > maxLines ? "" : null;
  }
}
