/*
 * Declares comment panel events: dismissal, draft changes, mention search keywords and user taps.
 */
package app.feed;

import com.ss.android.ugc.aweme.profile.model.User;

public interface CommentPanelListener {
   void onDismiss();

   void onDraftChanged(ReplyInfo info);

   void onMentionSearch(String keyword);

   void onUserClick(User user);
}
