/*
 * Single-line light input whose edit text is set up as one vertically centered, horizontally
 * scrolling line with no padding. Editor actions are handled by an InputEditorActionListener bound
 * to this input.
 */
package com.bytedance.ies.xelement.input;

import app.feed.HostContext;
import app.feed.LynxEditText;
import app.feed.Props;

import android.content.Context;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class LynxInputLight extends LynxBaseInputLight {

  public LynxInputLight(HostContext context) {
    super(context);
  }

  @Override
  public final LynxEditText createEditText(Context context) {
    LynxEditText editText = super.createEditText(context);

    editText.setLines(1);
    editText.setSingleLine(true);
    editText.setGravity(Gravity.CENTER_VERTICAL);
    editText.setHorizontallyScrolling(true);
    editText.setPadding(0, 0, 0, 0);
    editText.setOnEditorActionListener(new InputEditorActionListener(this));

    return editText;
  }

  @Override
  public void afterPropsUpdated(Props props) {
    // setFilters replaces the whole filter array. Running it after the base update leaves the view
    // with exactly the leading and trailing filters after each props update.
    super.afterPropsUpdated(props);

    ((TextView) mView).setFilters(new InputFilter[] {leadingFilter, trailingFilter});
  }

  @Override
  public View createView(Context context) {
    // The view is the configured edit text, so createEditText runs once per view creation.
    return createEditText(context);
  }
}
