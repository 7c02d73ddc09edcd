/*
 * Orders users by one test only: a friend count of five or less sorts ahead of any higher count,
 * and two users on the same side compare equal.
 */
package app.feed;

import com.ss.android.ugc.aweme.profile.model.User;

import java.util.Comparator;

public final class FriendCountComparator<T> implements Comparator<User> {

	@Override
	public final int compare(User user, User user2) {
		return ComparatorFactory.compareValues(
			user.friendCount <= 5 ? 0 : 1,
			user2.friendCount <= 5 ? 0 : 1
		);
	}
}
