package app.feed;

import android.content.Context;

/**
 * Callers treat a negative getDuration as zero.
 */
public interface AccountSessionService extends BaseService {

   long getDuration();

   int getPlayOrder();

   void report(Context context, String tag, String label);
}
