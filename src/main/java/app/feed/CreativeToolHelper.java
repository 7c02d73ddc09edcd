package app.feed;

import com.ss.android.ugc.aweme.creativetool.api.CreativeToolApi;

public final class CreativeToolHelper {
    /**
     * Fetches the tool config and hands the result to DraftUpdateEventTask. Returns quietly
     * when either the API or its task is null.
     */
    public static final void refreshToolState() {
        CreativeToolApi api = CreativeToolApiProvider.getApi(true);
        if (api == null) {
            return;
        }
        TaskExecutor taskExecutorFetchToolConfig = api.fetchToolConfig();
        if (taskExecutorFetchToolConfig == null) {
            return;
        }
        taskExecutorFetchToolConfig.continueWith(DraftUpdateEventTask.instance, TaskExecutor.executor, null);
    }
}
