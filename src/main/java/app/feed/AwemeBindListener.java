package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.main.homepage.viewholder.BaseViewHolder;

// Listens to aweme binding events on home feed
public interface AwemeBindListener {

   /**
    * AwemeShowDispatcher calls this only when the shown position goes past the highest position
    * seen so far.
    */
   void onAwemeBound(Aweme aweme, BaseViewHolder feedHolder);
}
