package app.feed;

import com.bytedance.geckox.OptionCheckUpdateParams;
import com.bytedance.geckox.model.CheckRequestBodyModel;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Plain stand-in for the offline-package SDK's update check task: UpdateClient queues one per
 * check. The update server and the package download are not part of this build, so running it
 * fetches nothing and tells the caller's listener, if any, that the check failed.
 */
public final class UpdateTask implements Runnable {
    public final OptionCheckUpdateParams params;

    public UpdateTask(UpdateClient client, int clientId, String group,
                      Map<String, List<CheckRequestBodyModel.TargetChannel>> channels,
                      OptionCheckUpdateParams params) {
        this.params = params;
    }

    @Override
    public void run() {
        UpdateListener listener = params == null ? null : params.listener;
        if (listener != null) {
            // No local versions were read, as no check ran.
            listener.onCheckFail(Collections.emptyMap(), new UnsupportedOperationException("update check is not available"));
        }
    }
}
