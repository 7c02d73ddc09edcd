package com.ss.android.ugc.aweme.spark.api;

import android.net.Uri;

/** Starts the data requests a Lynx page will need, before the page opens. */
public interface ILynxPrefetchService {
    void prefetch(Uri uri);
}
