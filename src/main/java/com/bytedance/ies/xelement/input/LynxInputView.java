package com.bytedance.ies.xelement.input;

import app.feed.HostContext;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

/**
 * The input and x-input elements: a one-line field that scrolls sideways, centred vertically.
 */
public class LynxInputView extends LynxBaseInputView {
  public LynxInputView(HostContext context) {
    super(context);
  }

  @Override
  public View createView(Context context) {
    View view = super.createView(context);
    L.setSingleLine(true);
    L.setHorizontallyScrolling(true);
    L.setGravity(Gravity.CENTER_VERTICAL);
    return view;
  }
}
