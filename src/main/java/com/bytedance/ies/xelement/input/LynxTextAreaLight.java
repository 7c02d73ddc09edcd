/*
 * Multi-line light input that grows with its text. updateHeight lays out the current text at the
 * view width. When the height has changed and is not locked, it resizes the input and emits a
 * "line" event with the line count. Each props update reinstalls the input filters, placing the
 * max-lines filter between the leading and trailing ones once maxlines has been set.
 */
package com.bytedance.ies.xelement.input;

import app.feed.BaseFontSizeView;
import app.feed.EventEmitter;
import app.feed.HostContext;
import app.feed.InputEvent;
import app.feed.LynxEditText;
import app.feed.LynxProp;
import app.feed.Props;
import app.feed.TextLayoutUtil;

import android.content.Context;
import android.text.InputFilter;
import android.text.Layout;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

public class LynxTextAreaLight extends LynxBaseInputLight {
  public LynxTextAreaLight(HostContext context) {
    super(context);
  }

  /**
   * Last applied layout height. Starting at -1 means the first unlocked update always applies and
   * emits.
   */
  public int lastHeight = -1;
  /**
   * While true, updateHeight neither resizes, emits nor records the height.
   */
  public boolean heightLocked;
  public InputFilter maxLinesFilter;

  @Override
  public final LynxEditText createEditText(Context context) {
    LynxEditText editText = super.createEditText(context);

    editText.setHorizontallyScrolling(false);
    editText.setSingleLine(false);
    editText.setGravity(Gravity.TOP);
    editText.setPadding(0, 0, 0, 0);
    editText.setOnEditorActionListener(new TextAreaEditorActionListener(this));

    return editText;
  }

  @Override
  public final void updateHeight() {
    Layout layout = TextLayoutUtil.createLayout(
        String.valueOf(((BaseFontSizeView) mView).getText()), (EditText) mView, getWidth());
    // Example: text growing from one line to two changes the height, so a "line" event with 2 is
    // sent; typing within a line keeps the height and sends nothing.
    if (layout.getHeight() != lastHeight && !heightLocked) {
      setInputHeight(layout.getHeight());
      lastHeight = layout.getHeight();
      EventEmitter eventEmitter = mContext.eventEmitter;
      InputEvent event = new InputEvent(getSign(), "line");
      event.put("line", layout.getLineCount());
      eventEmitter.sendEvent(event);
    }
  }

  @Override
  public void afterPropsUpdated(Props props) {
    super.afterPropsUpdated(props);
    // Filter order is leading, max-lines, trailing; with no maxlines set only the leading and
    // trailing filters are installed.
    if (maxLinesFilter != null) {
      ((TextView) mView).setFilters(new InputFilter[] {leadingFilter, maxLinesFilter, trailingFilter});
    } else {
      ((TextView) mView).setFilters(new InputFilter[] {leadingFilter, trailingFilter});
    }
  }

  @Override
  public View createView(Context context) {
    return createEditText(context);
  }

  @LynxProp(name = "maxlines", defaultInt = 0)
  public final void setMaxLines(int maxLines) {
    ((TextView) mView).setMaxLines(maxLines);
    // Each call replaces the previous filter. It takes effect only at the next afterPropsUpdated,
    // which installs it, and a value of 0 still creates one.
    maxLinesFilter = new MaxLinesInputFilter(this, maxLines);
  }
}
