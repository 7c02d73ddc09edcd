/*
 * Declares the callbacks of a comment view: show, hide, item selection by position, and a change
 * of Aweme.
 */
package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public interface CommentCallback {
   void onAwemeChanged(Aweme aweme);

   void onHide();

   void onItemSelected(int position);

   void onShow();
}
