package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;

/**
 * Mutable per-item state; source starts empty and autoPlay starts true, while the other fields
 * keep Java defaults.
 */
public final class PhotoModeState {

   public Aweme aweme;
   public long startTime;
   public long endTime;
   public boolean isFinished;
   public String source = "";
   public boolean autoPlay = true;
}
