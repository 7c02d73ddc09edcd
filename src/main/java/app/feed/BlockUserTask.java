/*
 * Runs a block request on the calling thread for one user id with the given action and source
 * code. It waits for the request to end and returns the BlockStruct, or null. Submit it to a
 * background executor, because it blocks until the request finishes.
 */
package app.feed;

import com.ss.android.ugc.aweme.profile.api.ProfileApi;
import com.ss.android.ugc.aweme.profile.model.BlockStruct;
import com.ss.android.ugc.aweme.profile.model.User;

import java.util.concurrent.Callable;

public final class BlockUserTask<V> implements Callable {
    public int blockAction;
    public int blockSource;
    public OthersProfileViewModel viewModel;
    public String uid;

    public BlockUserTask(OthersProfileViewModel profileViewModel, String str, int i, int i2) {
        this.viewModel = profileViewModel;
        this.uid = str;
        this.blockAction = i;
        this.blockSource = i2;
    }

    @Override
    public final Object call() throws InterruptedException {
        ProfileApi profileApi = ProfileApiHolder.getProfileApi();
        String str = this.uid;
        User originUser = this.viewModel.getUser();
        // The secUid comes from the user currently loaded in the view model, and is null if none
        // has been loaded yet.
        TaskExecutor<BlockStruct> hf = profileApi.block(str, originUser != null ? originUser.secUid : null, this.blockAction, this.blockSource);
        if (hf != null) {
            // Blocks this thread until the request ends, which is why call declares
            // InterruptedException.
            hf.waitForCompletion();
            // Returns null in three cases: no task came back, the task failed, or the task
            // finished with a null result.
            if (!(hf.hasError() || hf.getResult() == null)) {
                return hf.getResult();
            }
        }
        return null;
    }
}
