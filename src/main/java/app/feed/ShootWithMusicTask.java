/*
 * Continuation that opens the creative tool editor after a music download task. A cancelled task,
 * a null result or any status other than 0 opens the editor with no music. Status 0 passes the
 * AVMusic held in the shared reference. Both paths build mob params from the shoot id and the
 * current time.
 */
package app.feed;

import android.app.Activity;

import com.ss.android.ugc.aweme.creativetool.api.CreativeToolApi;
import com.ss.android.ugc.aweme.creativetool.model.AVBaseMobParams;
import com.ss.android.ugc.aweme.creativetool.model.AVMusic;

import kotlin.Unit;

public final class ShootWithMusicTask<TTaskResult, TContinuationResult> implements TaskContinuation {
    public Activity activity;
    public String shootId;
    public ObjectRef4 musicHolder;

   public ShootWithMusicTask(Activity activity, String shootId, ObjectRef4 musicHolder) {
        super();
        this.activity = activity;
        this.shootId = shootId;
        this.musicHolder = musicHolder;
    }

    @Override
    public final Object then(TaskExecutor task) {
        CreativeToolApi api;
        // The null result is tested before the cast, so the status is read only from a non-null
        // DownloadResult.
        if (task.isCancelled() || task.getResult() == null || ((DownloadResult) task.getResult()).statusCode != 0) {
            api = ToolApiHolder.getApi(true);
            if (api != null) {
                api.openEditor(activity, new RecordConfig(new AVBaseMobParams(shootId, shootId, "", System.currentTimeMillis(), false),
                        null, null, null, null, true, false, false, false, null, null, false));
            }
        } else {
            api = ToolApiHolder.getApi(true);
            if (api != null) {
                // The music is read from the shared holder at this moment, so it must be set
                // before the task completes.
                api.openEditor(activity, new RecordConfig(new AVBaseMobParams(shootId, shootId, "", System.currentTimeMillis(), false),
                        (AVMusic) musicHolder.element, null, null, null, true, false, false, false, null, null, false));
            }
        }
        return Unit.INSTANCE;
    }
}
