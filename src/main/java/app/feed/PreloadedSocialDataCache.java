/*
 * Statically shared slot that holds one SocialDataStruct paired with a string key.
 */
package app.feed;

import com.ss.android.ugc.aweme.profile.model.SocialDataStruct;

import kotlin.Pair;

public final class PreloadedSocialDataCache {
    public static Pair<String, SocialDataStruct> socialData;
}
