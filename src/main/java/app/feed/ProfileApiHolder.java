/*
 * Gives the ProfileApi held by profileApiLazy, cast from its value on each call.
 */
package app.feed;

import com.ss.android.ugc.aweme.profile.api.ProfileApi;

public final class ProfileApiHolder {
	public static final LazyValue profileApiLazy = LazyFactory.create(ArrayAccessor.get$arr$(11));

	public static ProfileApi getProfileApi() {
		return (ProfileApi) profileApiLazy.getValue();
	}
}
