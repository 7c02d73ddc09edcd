/*
 * Holds state for mention search: a repository; item, status and count streams; the loaded user
 * items; the search keyword; and the selected ids.
 */
package app.feed;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.List;

public final class MentionViewModel {
	public final MentionSearchRepository repository = new MentionSearchRepository();

	public final SettableLiveData<List<ItemComparable>> itemsSource = new SettableLiveData<>();
	/**
	 * Each public LiveData is the same object as its settable source, exposed under LiveData's
	 * type, which has no public setter.
	 */
	public final LiveData<List<ItemComparable>> items = itemsSource;

	public final SettableLiveData<BaseTag> statusSource = new SettableLiveData<>();
	public final LiveData<BaseTag> status = statusSource;

	public final SettableLiveData<Integer> countSource = new SettableLiveData<>();
	public final LiveData<Integer> count = countSource;

	public List<CommentMentionItem> userItems = new ArrayList<>();

	/**
	 * Volatile, so a keyword written on one thread is seen by reads on another.
	 */
	public volatile String searchKeyword;

	public final List<String> selectedIds = new ArrayList<>();
}
