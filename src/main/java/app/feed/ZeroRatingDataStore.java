/*
 * Store of LegoTaskInfo tasks with lookup, single and bulk add, removal, clearing and refresh.
 */
package app.feed;

import java.util.List;

public interface ZeroRatingDataStore {

  LegoTaskInfo find(LegoTaskInfo task);

  void add(LegoTaskInfo task);

  void addAll(
      List<? extends LegoTaskInfo> tasks
  );

  void remove(LegoTaskInfo task);

  void clear();

  void refresh();
}
