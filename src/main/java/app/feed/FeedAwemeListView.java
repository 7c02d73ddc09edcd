package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.List;

/**
 * Feed list view typed by AdAwemeProvider.
 */
public interface FeedAwemeListView extends IAwemeListView<AdAwemeProvider> {
  void showAwemes(List<? extends Aweme> items);

  void showAwemeList(DataAdapter<Aweme, ?> list, String enterType);

  void onAwemeUpdated(Aweme aweme, int pos);

  void getAweme();
  void getUser();

  /** The provider this view shows the feed of. */
  Object getAdProvider();

  /** Told when the activity showing the list finishes; nothing to do by default. */
  default void onActivityFinish() {
  }
}
