/*
 * Panel callbacks that edit the host input: onClose sends a backspace key-down, and onError
 * appends the string it receives.
 */
package app.feed;

import android.view.KeyEvent;
import android.view.inputmethod.InputConnection;

public final class CommentKeyListener implements CommentInputListener {
  public InputWatcher host;

  public CommentKeyListener(InputWatcher host) {
      this.host = host;
  }

  @Override
  public final void onClose() {
    KeyEvent deleteEvent = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
    // The key goes through the input connection when one exists, and straight to the edit text
    // otherwise.
    if (host.getInputConnection() != null) {
      InputConnection inputConnection = host.getInputConnection();
      if (inputConnection != null) {
        inputConnection.sendKeyEvent(deleteEvent);
      }
    } else {
      MentionEditText editText = host.editText;
      editText.dispatchKeyEvent(deleteEvent);
    }
  }

  @Override
  public final void onError(String errorMessage) {
    host.appendText(errorMessage);
  }
}
