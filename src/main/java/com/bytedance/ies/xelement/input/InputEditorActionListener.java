package com.bytedance.ies.xelement.input;

import app.feed.InputEvent;

import android.view.KeyEvent;
import android.widget.TextView;

/**
 * Sends a "confirm" event with the input's text when the keyboard's action key or Enter is
 * pressed, then lets the keyboard do its default action.
 */
public class InputEditorActionListener implements TextView.OnEditorActionListener {
  public final LynxInputLight input;

  public InputEditorActionListener(LynxInputLight input) {
    this.input = input;
  }

  @Override
  public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
    // Enter arrives as a down and an up event; only the down one confirms.
    if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
      return false;
    }
    InputEvent confirm = new InputEvent(input.getSign(), "confirm");
    confirm.putDetail("value", String.valueOf(view.getText()));
    input.sendEvent(confirm);
    return false;
  }
}
