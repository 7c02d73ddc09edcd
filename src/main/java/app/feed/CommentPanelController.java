/*
 * Declares control of a comment panel: its Aweme and page state, emptiness and shown checks,
 * dismissal, enabling and visibility.
 */
package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public interface CommentPanelController {
   Aweme getAweme();

   CommentPageInfo getCommentState();

   boolean isEmpty();

   boolean isShown();

   void dismiss();

   void setEnabled(boolean enabled);

   void setVisible(boolean visible);
}
