/*
 * Task continuation that opens the creative tool's editor for a challenge after a preceding task
 * finishes. It reads a ChallengeWrapper from the finished task's result and builds mob params from
 * the shoot id. It then passes openEditor an AVChallenge built from the stored challenge name and
 * the fetched one. Every path returns Unit.
 */
package app.feed;

import android.app.Activity;

import com.ss.android.ugc.aweme.creativetool.api.CreativeToolApi;
import com.ss.android.ugc.aweme.creativetool.model.AVBaseMobParams;
import com.ss.android.ugc.aweme.creativetool.model.AVChallenge;
import com.ss.android.ugc.aweme.discover.model.Challenge;

import kotlin.Unit;

public final class ChallengeShootTask<TTaskResult, TContinuationResult> implements TaskContinuation {
    public Activity activity;
    public String shootId;
    public String challengeName;

    public ChallengeShootTask(Activity activity, String shootId, String challengeName) {
        this.activity = activity;
        this.shootId = shootId;
        this.challengeName = challengeName;
    }

    @Override
   public final Object then(TaskExecutor task) {
        // A cancelled task opens nothing, and no editor opens when the tool API is unavailable.
        if (!task.isCancelled()) {
            CreativeToolApi api = ToolApiHolder.getApi(true);
            if (api != null) {
                Activity activity = this.activity;
                String id = shootId;
                // The shoot id fills both id slots of the mob params, which are stamped with the
                // current time.
                AVBaseMobParams aVBaseParams = new AVBaseMobParams(id, id, "", System.currentTimeMillis(), false);
                ChallengeWrapper wrapper = (ChallengeWrapper) task.getResult();
                Challenge challengeInfo;
                String name;
                // A null result, challenge info or name falls back to an empty display name, so
                // the editor still opens without fetched challenge data.
                if (wrapper == null || (challengeInfo = wrapper.challengeInfo) == null || (name = challengeInfo.challengeName) == null) {
                    name = "";
                }
                AVChallenge challenge = new AVChallenge(challengeName, name, null, null, null, 124);

                api.openEditor(activity, new RecordConfig(aVBaseParams, null, challenge, null, null, true,
                        false, false, false, null, null, false));
            }
        }
        return Unit.INSTANCE;
    }
}
