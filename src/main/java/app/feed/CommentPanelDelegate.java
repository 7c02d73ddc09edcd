/*
 * Declares how a comment panel is built and bound: creating a view that returns its
 * CommentCallback, binding an Aweme or a view, hiding, and teardown.
 */
package app.feed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public interface CommentPanelDelegate {
   void bindAweme(Aweme aweme);

   void bindView(View view);

   CommentCallback createView(Context context, ViewGroup viewGroup, Aweme aweme);

   void onDestroy();

   void onHide();
}
