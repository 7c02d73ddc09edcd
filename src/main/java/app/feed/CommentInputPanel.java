/*
 * Declares a comment input panel that can be shown, hidden and bound to an editor, and that
 * supplies focus and text listeners.
 */
package app.feed;

import android.view.View;

public interface CommentInputPanel {
   View.OnFocusChangeListener getFocusListener();

   CommentTextListener getTextListener();

   void hide();

   void setDelegate(MentionEditText editText);

   void show();
}
