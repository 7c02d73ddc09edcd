/*
 * Continuation for a user search task. On the first page it puts one extra item ahead of a
 * non-empty user list, then posts whatever result the task produced to the repository's result
 * LiveData.
 */
package app.feed;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public final class ChallengeListContinuation<TTaskResult, TContinuationResult> implements TaskContinuation {
    public ChallengeRepository owner;
    public long offset;

    public ChallengeListContinuation(ChallengeRepository repository, long offset) {
        this.owner = repository;
        this.offset = offset;
    }

    @Override
    public final Object then(TaskExecutor task) {
        // Only offset 0 gets the extra item, so 5 users become 6 items with the new UserItem
        // first; later pages and empty lists pass through unchanged.
        if (offset == 0L) {
            SearchUserResult userResult = (SearchUserResult) task.getResult();
            if (userResult != null && !userResult.userList.isEmpty()) {
                List<UserItem> userList = new ArrayList<>();
                userList.add(new UserItem(null, 1, 3, 1));
                userList.addAll(userResult.userList);
                userResult.userList = userList;
            }
        }
        ((androidx.lifecycle.MutableLiveData) owner.resultLiveData).postValue(task.getResult());
        return Unit.INSTANCE;
    }
}
