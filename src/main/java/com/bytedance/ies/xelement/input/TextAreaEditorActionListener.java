package com.bytedance.ies.xelement.input;

import app.feed.InputEvent;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * Sends a "confirm" event with the text area's text when the keyboard's action key is pressed.
 * Enter (no action) is left to the text area, which starts a new line.
 */
public class TextAreaEditorActionListener implements TextView.OnEditorActionListener {
  public final LynxTextAreaLight textArea;

  public TextAreaEditorActionListener(LynxTextAreaLight textArea) {
    this.textArea = textArea;
  }

  @Override
  public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
    if (actionId == EditorInfo.IME_NULL) {
      return false;
    }
    InputEvent confirm = new InputEvent(textArea.getSign(), "confirm");
    confirm.putDetail("value", String.valueOf(view.getText()));
    textArea.sendEvent(confirm);
    return false;
  }
}
