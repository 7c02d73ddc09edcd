package app.feed;

import com.zhiliaoapp.musically.tg.R;

import java.util.Map;

import kotlin.Pair;

/**
 * Icon resource per share target key. WhatsApp and WhatsappStatus share one icon, and keys not
 * listed return null.
 */
public final class ShareIconMap {
    static {
        Pair[] pairs = new Pair[5];
        pairs[0] = new Pair(PlatformKey.WhatsApp.key, R.drawable.ahj);
        pairs[1] = new Pair(PlatformKey.Copy.key, R.drawable.ahg);
        pairs[2] = new Pair(PlatformKey.WhatsappStatus.key, R.drawable.ahj);
        pairs[3] = new Pair(PlatformKey.Messenger.key, R.drawable.ahi);
        pairs[4] = new Pair(PlatformKey.Facebook.key, R.drawable.ahh);
        iconResByTarget = MapUtils.mapOf(pairs);
    }
    public static final Map<String, Integer> iconResByTarget;
}
