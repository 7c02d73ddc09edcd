/*
 * Starts a music download for x.downloadCreativeToolMusic through CreativeToolApi, passing the
 * uri, music id and entry source, each defaulting to "". A TaskContinuationDispatcher bound to the
 * callback is attached to the returned task. If the api or the task is null, nothing is sent from
 * here.
 */
package app.feed;

import com.ss.android.ugc.aweme.creativetool.api.CreativeToolApi;

public final class DownloadCreativeToolMusicMethod extends BaseBridgeMethod2 {
	
	public final String methodName = "x.downloadCreativeToolMusic";
	
	@Override
	public final String getName() {
		return methodName;
	}
	
	@Override
	public final void handle(MapReader params, MapListener callback, BridgeRuntime runtime) {
		final String url = ParamUtils.getString(params, "key_download_uri", "");
		final String id = ParamUtils.getString(params, "key_download_music_id", "");
		final String from = ParamUtils.getString(params, "key_enter_from", "");
		final CreativeToolApi api = ToolApiHolder.getApi(true);
		if (api != null) {
			TaskExecutor task = api.queryEffects(url, id, from, true);
			if (task != null) {
				task.continueWith(new TaskContinuationDispatcher(callback, 15));
			}
		}
	}
}
