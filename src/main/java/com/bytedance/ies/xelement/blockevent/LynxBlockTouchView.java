/*
 * Simple Lynx UI element whose native view is a TouchBlockLayout, built new each time createView
 * is called.
 */
package com.bytedance.ies.xelement.blockevent;

import app.feed.TouchBlockLayout;

import android.content.Context;
import android.view.View;

import com.lynx.tasm.behavior.ui.view.UISimpleView;

public final class LynxBlockTouchView extends UISimpleView {
  public LynxBlockTouchView(Context context) {
    super(context);
  }

  @Override
  public final View createView(Context context) {
    return new TouchBlockLayout(context);
  }
}
