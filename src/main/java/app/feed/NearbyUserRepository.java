/*
 * Fetches user details for a list of uids from the nearby API, blocking until the response
 * arrives. It turns the users into UserTransferInfo records and retries once on failure.
 */
package app.feed;

import com.ss.android.ugc.aweme.nearby.server.NearbyApi;
import com.ss.android.ugc.aweme.profile.model.User;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class NearbyUserRepository {
    public final NearbyApi api = (NearbyApi) NearbyApiHolder.apiLazy.getValue();

    public final LoadablePage<List<UserTransferInfo>> fetchUsers(List<String> uids, boolean retried) {
        while (true) {
            try {
                // The uids are joined into a bracketed string and sent with the nearby_discover
                // source; awaitResult blocks the calling thread.
                NearbyUserListResponse response = FunctionTaskExecutors.awaitResult(this.api.fetchUserList(CollectionReadUtils.joinToString(uids, null, "[", "]", 0, null, LambdaHandler.getCached(174), 25), "nearby_discover"));
                // A null response or a non-zero status_code is treated like any other exception,
                // so it takes the retry path.
                if (response == null || response.status_code != 0) {
                    throw new Exception("");
                }
                Iterable iterable = response.userList;
                // A missing list becomes empty, which gives a success with no users; any user that
                // fromUser turns into null is dropped.
                if (iterable == null) {
                    iterable = EmptyList.INSTANCE;
                }
                Collection arrayList = new ArrayList<>();
                for (User user : (Iterable<User>) iterable) {
                    UserTransferInfo userTransferInfo = UserTransferInfoFactory.fromUser(user);
                    if (userTransferInfo != null) {
                        arrayList.add(userTransferInfo);
                    }
                }
                return new ApiResultWrapper<>((List) arrayList);
            } catch (Exception e) {
                // A first failure is retried once; a second one yields a failure result.
                if (!retried) {
                    // With retried false, the first failure sets it and loops once more; a caller
                    // passing true gets no retry.
                    retried = true;
                    continue;
                }
                return new FailureResult<>(null, 2);
            }
        }
    }
}
