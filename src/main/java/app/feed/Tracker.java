/*
 * Page tracker obtained by name from TrackerFactory. setCallback and putParam return the tracker,
 * so configuration calls can chain before start.
 */
package app.feed;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

public interface Tracker {
   Tracker setCallback(TrackerValueCallback callback);

   Tracker putParam(String key, String value);

   void start();

   void setScrollListener(AdapterBase adapter);

   void attachRecyclerView(RecyclerView recyclerView);

   void attachViewPager(ViewPager viewPager);

   void stop();

   void reset();
}
