package com.bytedance.ies.xelement.input;

import app.feed.HostContext;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

/**
 * The x-textarea element: a multi-line field that wraps and places text at the top.
 */
public class LynxTextAreaView extends LynxBaseInputView {
  public LynxTextAreaView(HostContext context) {
    super(context);
  }

  @Override
  public View createView(Context context) {
    View view = super.createView(context);
    L.setSingleLine(false);
    L.setHorizontallyScrolling(false);
    L.setGravity(Gravity.TOP);
    return view;
  }
}
