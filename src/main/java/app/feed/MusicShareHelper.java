/*
 * Opens the music aggregation page for sharing. It resolves the page's base URL, appends the
 * current time as the click start time, adds the music and share parameters, and routes to the
 * result. The time is appended before buildMusicUrl, so buildMusicUrl receives the already
 * timestamped URL.
 */
package app.feed;

import com.ss.android.ugc.aweme.music.model.Music;

public final class MusicShareHelper {
    public static final void shareMusic(Music music, String shareFrom, String rid, int shareType, int position) {

        // 1. 从解析器中获取音乐聚合页 URL
        LynxUrlResolver resolver = LynxUrlResolver.INSTANCE;
        String baseUrl = resolver.resolveUrl(UrlKey.AGGREGATION_MUSIC);

        // 2. 追加当前时间戳
        long timestamp = System.currentTimeMillis();
        baseUrl = UrlParamUtils.appendClickStartTime(baseUrl, timestamp);

        // 3. 构建最终 URL，包含音乐信息及其余参数
        String finalUrl = ShareUrlBuilder.buildMusicUrl(baseUrl, music, shareFrom, rid, shareType, position);

        // 4. 使用路由器打开该链接
        SchemeRouter router = SchemeRouter.INSTANCE;
        router.open(finalUrl);
    }
}
