package com.ss.android.ugc.aweme.utils;

import com.ss.android.ugc.aweme.feed.model.Aweme;

/**
 * Holds the ad information shared across pages.
 */
public interface IGlobalAdInfoHelper {
    Aweme getCurrentAweme();
}
