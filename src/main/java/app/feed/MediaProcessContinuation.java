/*
 * Continues a media-loading task for the system share activity: a failed task or an empty result
 * reports -1000 through the callback, while a non-empty list goes with the activity, bundle and
 * callback to the creative tool API's processMedia.
 */
package app.feed;

import android.os.Bundle;

import com.ss.android.ugc.aweme.creativetool.api.CreativeToolApi;
import com.ss.android.ugc.aweme.creativetool.sysshare.ToolsSystemShareActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MediaProcessContinuation<TTaskResult, TContinuationResult> implements TaskContinuation {
    public ToolsSystemShareActivity activity;
    public Function1 callback;
    public Bundle bundle;

    public MediaProcessContinuation(ToolsSystemShareActivity toolsSystemShareActivity, Function1 function1, Bundle bundle2) {
        this.activity = toolsSystemShareActivity;
        this.callback = function1;
        this.bundle = bundle2;
    }

    @Override
    public final Object then(TaskExecutor task) {
        if (task.isCancelled() || task.isFaulted()) {
            CreativeToolLog.error("ToolsSystemShareTAG, processMedia: task fail");
            CreativeToolLog.logException(task.getError());
            this.callback.invoke(-1000);
        } else if (task.isCompleted()) {
            List list = (List) task.getResult();
            if (list.isEmpty()) {
                this.callback.invoke(-1000);
            } else {
                CreativeToolApi toolApi = ToolApiHolder.getApi(true);
                // If no API instance is available, the media is dropped without calling the
                // callback.
                if (toolApi != null) {
                    toolApi.processMedia(this.activity, list, this.bundle, this.callback);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
