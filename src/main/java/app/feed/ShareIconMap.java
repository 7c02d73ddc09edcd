/*
 * Static lookup from share platform key to drawable resource id, built once at class load from
 * five pairs.
 */
package app.feed;

import com.zhiliaoapp.musically.tg.R;

import java.util.Map;

import kotlin.Pair;

public final class ShareIconMap {
    static {
        Pair[] pairs = new Pair[5];
        pairs[0] = new Pair(SharePlatform.WhatsApp.key, R.drawable.ahj);
        pairs[1] = new Pair(SharePlatform.Copy.key, R.drawable.ahg);
        // Reuses the first pair's drawable, so two keys map to one icon.
        pairs[2] = new Pair(SharePlatform.WhatsappStatus.key, R.drawable.ahj);
        pairs[3] = new Pair(SharePlatform.Messenger.key, R.drawable.ahi);
        pairs[4] = new Pair(SharePlatform.Facebook.key, R.drawable.ahh);
        iconResByTarget = MapUtils.mapOf(pairs);
    }
    public static final Map<String, Integer> iconResByTarget;
}
