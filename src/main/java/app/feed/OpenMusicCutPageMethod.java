/*
 * Passes the "music_info" string to the creative tool API's selectTab, but only when
 * CharSequenceSearchUtils judges it valid and ToolApiHolder returns an API. Otherwise it does
 * nothing, and the method sends no reply itself in either case.
 */
package app.feed;

import com.ss.android.ugc.aweme.creativetool.api.CreativeToolApi;

public final class OpenMusicCutPageMethod extends BaseBridgeMethod2 {
    @Override
    public final void handle(MapReader params, MapListener callback, BridgeRuntime x) {
        String musicInfo = params.getString("music_info");
        if (CharSequenceSearchUtils.INSTANCE.isValid(musicInfo)) {
            CreativeToolApi toolApi = ToolApiHolder.getApi(true);
            if (toolApi != null) {
                toolApi.selectTab(musicInfo);
            }
        }
    }

    @Override
    public final String getName() {
        return "x.openMusicCutPage";
    }
}
