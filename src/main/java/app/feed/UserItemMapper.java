/*
 * Maps each User in a user list response to a CommentMentionItem, keeping their order.
 */
package app.feed;

import com.ss.android.ugc.aweme.profile.model.User;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class UserItemMapper {
	public static List<CommentMentionItem> toUserItems(UserListResponse data) {
		List<User> apiUserList = data.userList;
		// A null userList gives EmptyItemList.INSTANCE rather than a new list; the capacity hint
		// comes from sizeOrDefault, with 10 as its fallback.
		if (apiUserList != null) {
			Iterable<User> items = apiUserList;
			int size = CollectionSizeHintUtils.sizeOrDefault(items, 10);
			Collection<CommentMentionItem> output = new ArrayList<>(size);
			for (User element : items) {
				output.add(new CommentMentionItem(element));
			}
			return (List<CommentMentionItem>) (Collection<?>) output;
		}
		return EmptyItemList.INSTANCE;
	}
}
